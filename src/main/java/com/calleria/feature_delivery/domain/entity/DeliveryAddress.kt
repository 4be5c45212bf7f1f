/*
 * Sealed base for parcelable delivery addresses. It carries the address role and the location
 * source.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.LocationSource

sealed class DeliveryAddress(
    internal val type: AddressType,
    open val locationSource: LocationSource
) : Parcelable

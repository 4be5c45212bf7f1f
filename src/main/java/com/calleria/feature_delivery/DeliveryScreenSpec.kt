/*
 * Wraps one optional drop-off address type label as a Parcelable generated by @Parcelize.
 */
package com.calleria.feature_delivery

import android.os.Parcelable
import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryScreenSpec(
    val startDropOffAddressTypeLabel: AddressTypeLabel?
) : Parcelable

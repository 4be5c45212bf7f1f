/*
 * Holds the same single nullable drop-off address type label as DeliveryScreenSpec, as a separate
 * Parcelable type.
 */
package com.calleria.feature_delivery

import android.os.Parcelable
import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnoosendMainPageScreenSpec(
    val startDropOffAddressTypeLabel: AddressTypeLabel?
) : Parcelable

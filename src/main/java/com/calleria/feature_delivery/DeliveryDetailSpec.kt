/*
 * Bundles pickup and drop-off locations, a tariff id and name, and an optional scheduled time into
 * one Parcelable value.
 */
package com.calleria.feature_delivery

import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryDetailSpec(
    val pickupAddress: DeliveryLocation,
    val dropOffAddress: DeliveryLocation,
    val tariffId: Int,
    val tariffName: String,
    val scheduledAt: String?
) : Parcelable

/*
 * Parcelable delivery point: address text, coordinates and the LocationSource it was chosen from.
 */
package com.calleria.feature_delivery.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryLocation(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val source: LocationSource,
) : Parcelable

/*
 * Holds the two locations and the pickup and delivery times given to the delivery time sheet;
 * @Parcelize generates its Parcelable code.
 */
package com.calleria.feature_delivery.presentation.deliveryTime

import android.os.Parcelable
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

@Parcelize
data class DeliveryTimeSpec(
    val pickupLocation: DeliveryLocation,
    val dropoffLocation: DeliveryLocation,
    val pickupTime: LocalDateTime,
    val deliveryTime: LocalDateTime
) : Parcelable

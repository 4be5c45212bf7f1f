/*
 * Pairs a pickup and a drop-off LocationDto under the pick_up_location and dropoff_location keys.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both locations are non-null, so decoding fails if either one is missing or null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.DeliveryPickupAndDropOffLocationBody")
data class DeliveryPickupAndDropOffLocationBody(
    @SerialName("pick_up_location")
    val pickupLocation: LocationDto,
    @SerialName("dropoff_location")
    val dropOffLocation: LocationDto
)

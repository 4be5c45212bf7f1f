/*
 * Serializable grouping of optional locations for a delivery, with the delivery point read from
 * the snake_case delivery_point key.
 */
package order.data.entity

import address2.LocationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PositionsDto(
    @SerialName("merchant")
    val merchant: LocationDto?,
    val driver: LocationDto?,
    @SerialName("delivery_point")
    val deliveryPoint: LocationDto?,
)

/*
 * Holds latitude, longitude and id decoded from DriverDto's driver_location object.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class DriverLocationDto(
    val lat: Double?,
    val lng: Double?,
    val id: Int?
)

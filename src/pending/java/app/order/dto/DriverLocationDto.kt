package app.order.dto

import p6.c_2

/**
 * Latitude and longitude are independently nullable; check both before using a position.
 */
data class DriverLocationDto(
    @c_2("lat") val lat: Double?,
    @c_2("lng") val lng: Double?,
    @c_2("id") val id: Int?
)

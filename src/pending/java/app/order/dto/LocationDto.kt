package app.order.dto

import p6.c_2

/**
 * Both coordinates are nullable, so a location may arrive with either one missing.
 */
data class LocationDto(
    @c_2("lat") val latitude: Double?,
    @c_2("lng") val longitude: Double?
)

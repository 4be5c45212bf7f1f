package app.order.dto

import p6.c_2

/**
 * driverData is typed Any?, so its shape is decided by the parser at runtime. Every field is
 * nullable and driver_location maps to a nested DriverLocationDto.
 */
data class DriverDto(
    @c_2("id") val id: Int?,
    @c_2("name") val name: String?,
    @c_2("email") val email: String?,
    @c_2("phone") val phone: String?,
    @c_2("status") val status: Int?,
    @c_2("created_at") val createdAt: String?,
    @c_2("updated_at") val updatedAt: String?,
    @c_2("remark") val remark: String?,
    @c_2("vehicle") val vehicle: Int?,
    @c_2("player_id") val playerId: String?,
    @c_2("device_id") val deviceId: String?,
    @c_2("start_zone") val startZone: Int?,
    @c_2("driver_data") val driverData: Any?,
    @c_2("driver_location") val driverLocationDto: DriverLocationDto?,
    @c_2("driver_balance") val driverBalance: Int?,
    @c_2("image_url") val imageUrl: String?
)

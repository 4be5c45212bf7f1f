/*
 * Models a driver record decoded with kotlinx.serialization. SerialName maps the snake_case JSON
 * keys to camelCase properties, and the driver_location key holds a nested DriverLocationDto
 * object.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes for any field.
 */
@Serializable
data class DriverDto(
    val id: Int?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val status: Int?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    val remark: String?,
    val vehicle: Int?,
    @SerialName("player_id")
    val playerId: String?,
    @SerialName("device_id")
    val deviceId: String?,
    @SerialName("start_zone")
    val startZone: Int?,
    @SerialName("driver_data")
    val driverData: String?,
    @SerialName("driver_location")
    val driverLocationDto: DriverLocationDto?,
    @SerialName("driver_balance")
    val driverBalance: Int?,
    @SerialName("image_url")
    val imageUrl: String?
)

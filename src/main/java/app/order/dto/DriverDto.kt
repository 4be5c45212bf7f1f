/*
 * Maps the driver record from the order JSON: contact details, status codes, a nested location and
 * an image URL. Every field is nullable, so partial payloads still deserialize.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * driver_data is typed Any?, so Gson fills it with whatever JSON shape arrives (maps, lists,
 * strings, doubles) and callers must cast it; status, vehicle and start_zone stay raw integer
 * codes.
 */
data class DriverDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("vehicle") val vehicle: Int?,
    @SerializedName("player_id") val playerId: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("start_zone") val startZone: Int?,
    @SerializedName("driver_data") val driverData: Any?,
    @SerializedName("driver_location") val driverLocationDto: DriverLocationDto?,
    @SerializedName("driver_balance") val driverBalance: Int?,
    @SerializedName("image_url") val imageUrl: String?
)

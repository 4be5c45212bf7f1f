/*
 * Holds a latitude/longitude pair with its record id, nested in DriverDto under driver_location.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class DriverLocationDto(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("id") val id: Int?
)

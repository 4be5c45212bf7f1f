/*
 * Holds a coordinate pair read from the JSON keys lat and lng; either may be null.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("lat") val latitude: Double?,
    @SerializedName("lng") val longitude: Double?
)

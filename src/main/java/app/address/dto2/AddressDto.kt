/*
 * An address record mapped from snake_case JSON keys, with every field nullable, including the
 * coordinates.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("customer_id") val customerId: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("created_at") private val createdAt: String?,
    @SerializedName("updated_at") private val updatedAt: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("fullname") val fullname: String?,
    @SerializedName("flat_number") val flatNumber: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("zone_number") val zoneNumber: String?,
    @SerializedName("street_number") val streetNumber: String?,
    @SerializedName("allow_delivery") private val allowDelivery: Int?,
    @SerializedName("distance") private val distance: Int?
)

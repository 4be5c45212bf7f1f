/*
 * Holds one address as Gson-mapped fields; every property is private, so only serialization and
 * the generated equals, hashCode and toString read them.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressBody(
    @SerializedName("id") private val id: Int?,
    @SerializedName("label") private val label: String,
    @SerializedName("address") private val address: String,
    @SerializedName("lat") private val lat: Double,
    @SerializedName("lng") private val lng: Double,
    @SerializedName("phone") private val phone: String?,
    @SerializedName("fullname") private val fullname: String?,
    @SerializedName("flat_number") private val flatNumber: String?,
    @SerializedName("zone_number") private val zoneNumber: String?,
    @SerializedName("street_number") private val streetNumber: String?,
    @SerializedName("building") private val building: String?,
    @SerializedName("notes") private val notes: String?
)

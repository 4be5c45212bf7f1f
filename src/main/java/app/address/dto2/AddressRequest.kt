/*
 * A payload for an address, with coordinates carried as strings and nested details as a list of
 * AddressDetailInput entries.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it gets no generated equals or toString; all fields are
 * private and nullable.
 */
class AddressRequest(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("latitude") private val latitude: String?,
    @SerializedName("longitude") private val longitude: String?,
    @SerializedName("address") private val address: String?,
    @SerializedName("custom_address_name") private val customAddressName: String?,
    @SerializedName("notes") private val notes: String?,
    @SerializedName("location_type") private val locationType: String?,
    @SerializedName("preferred_contact_method") private val preferredContactMethod: String?,
    @SerializedName("address_details") private val addressDetails: List<AddressDetailInput>?
)

/*
 * An address record whose JSON latitude and longitude keys map onto properties named lat and lng.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressV1Dto(
    @SerializedName("id") val id: Int?,
    @SerializedName("address") val address: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("custom_address_name") val customAddressName: String?,
    @SerializedName("latitude") val lat: Double?,
    @SerializedName("longitude") val lng: Double?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("location_type") val locationType: Int?,
    @SerializedName("preferred_contact_method") val preferredContactMethod: Int?,
    @SerializedName("address_details") val addressDetails: List<AddressDetailDto>?
)

/*
 * Gson-mapped delivery details for a cart. It holds receiver and sender names, the receiver's
 * phone number, a message and a secrecy flag. The location is given as an address line,
 * coordinates, a location type and structured address parts, along with a preferred contact
 * method, a saved address id and a city id.
 */
package app.cart.dto

import app.address.dto2.AddressDetailInput
import com.google.gson.annotations.SerializedName

class DeliveryDetailsDto(
    @SerializedName("cart_id") val cartId: Int?,


    @SerializedName("receiver_name") val receiverName: String?,
    @SerializedName("receiver_phone_number") val receiverPhoneNumber: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("sender_name") val senderName: String?,
    @SerializedName("is_secret") val isSecret: Boolean?,
    @SerializedName("address_line") val addressLine: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("location_type") val locationType: Int?,

    @SerializedName("preferred_contact_method") val preferredContactMethod: Int?,
    @SerializedName("address_details") val addressDetails: List<AddressDetailInput>?,

    @SerializedName("address_id") val addressId: Int?,
    @SerializedName("city_id") val cityId: Int?

)

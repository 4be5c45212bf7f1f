/*
 * Gson model of a single-address response, whose address object is read from the "address_data"
 * JSON key.
 */
package app.address.dto

import app.address.dto2.AddressDto
import com.google.gson.annotations.SerializedName

data class AddressResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("address_data")
    val addressData: AddressDto?
)

/*
 * Gson-mapped address response envelope: status, message, optional error and address list, every
 * field nullable when absent from JSON.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressesResponseDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: AddressErrorDto?,
    @SerializedName("data")
    val data: List<AddressV1Dto>?
)

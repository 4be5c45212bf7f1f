/*
 * A response envelope whose status, message and error stay private, so callers can read only the
 * address in data.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressDetailResponseDto(
    @SerializedName("status") private val status: String?,
    @SerializedName("message") private val message: String?,
    @SerializedName("error") private val error: AddressErrorDto?,
    @SerializedName("data") val data: AddressV1Dto?
)

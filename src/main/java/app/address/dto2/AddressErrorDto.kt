package app.address.dto2

import com.google.gson.annotations.SerializedName

/**
 * Both fields are private, so the code and message are not read from outside this class.
 */
data class AddressErrorDto(
    @SerializedName("code") private val code: String?,
    @SerializedName("message") private val message: String?
)

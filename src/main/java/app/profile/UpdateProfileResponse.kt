/*
 * Holds the reply to a profile update as parsed by Gson; every field is nullable, so a missing
 * JSON key leaves that field null.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("customer")
    val customer: ProfileInfoDto?
)

/*
 * Gson-decoded reply to an account deletion; success and message may each be null.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class DeleteAccountResultDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
)

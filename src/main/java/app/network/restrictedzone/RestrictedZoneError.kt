/*
 * Gson error object carrying an optional code and message, both as strings.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class RestrictedZoneError(
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?
)

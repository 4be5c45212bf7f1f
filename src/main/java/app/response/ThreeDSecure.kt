/*
 * Gson-mapped threeDSecure details: a public isSecure flag and optional HTML body content, with
 * success kept private.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ThreeDSecure(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("isSecure")
    val isSecure: Boolean,
    @SerializedName("htmlBodyContent")
    val htmlBodyContent: String?
)

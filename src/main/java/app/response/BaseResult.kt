/*
 * Gson-mapped result inside the envelope, with optional error text, typed data and threeDSecure
 * details; every field may be null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class BaseResult<out T>(
    @SerializedName("success")
    private val success: Boolean?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("threeDSecure")
    val threeDSecure: ThreeDSecure?
)

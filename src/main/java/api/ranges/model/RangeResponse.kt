/*
 * Wraps a Gson-parsed reply with a status, a message and an optional list of range entries.
 */
package api.ranges.model

import com.google.gson.annotations.SerializedName

class RangeResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<RangeItem>?
)

/*
 * Gson envelope for tips, with status and message alongside the TipsInfo read from the data key.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class TipsResponse(
        @SerializedName("status")
        val status: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("data")
        val tips: TipsInfo?
)

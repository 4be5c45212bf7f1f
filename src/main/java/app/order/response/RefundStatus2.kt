/*
 * Gson-mapped refund state: request date, title, subtitle, an integer status, a success flag and a
 * message.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class RefundStatus2(
        @SerializedName("requested_date")
        val requestedDate: String?,
        @SerializedName("refund_title")
        val refundTitle: String?,
        @SerializedName("refund_subtitle")
        val refundSubtitle: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("message")
        val message: String?
)

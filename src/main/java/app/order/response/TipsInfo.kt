/*
 * Gson-mapped tip record: refund flag, amount as a Double, a date kept as a string, plus a title
 * and a description.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class TipsInfo(
        @SerializedName("was_refunded")
        val wasRefunded: Boolean?,
        @SerializedName("tips_amount")
        val tipsAmount: Double?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?
)

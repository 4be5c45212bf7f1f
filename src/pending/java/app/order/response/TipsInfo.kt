package app.order.response

import p6.c_2

/**
 * tipsAmount is a Double; an absent key leaves null, not zero.
 */
class TipsInfo(
        @c_2("was_refunded")
        val wasRefunded: Boolean?,
        @c_2("tips_amount")
        val tipsAmount: Double?,
        @c_2("date")
        val date: String?,
        @c_2("title")
        val title: String?,
        @c_2("description")
        val description: String?
)

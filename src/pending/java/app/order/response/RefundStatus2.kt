package app.order.response

import p6.c_2

/**
 * success is a non-nullable Boolean, so an absent key reads as false with a reflective parser; the
 * other fields stay null.
 */
class RefundStatus2(
        @c_2("requested_date")
        val requestedDate: String?,
        @c_2("refund_title")
        val refundTitle: String?,
        @c_2("refund_subtitle")
        val refundSubtitle: String?,
        @c_2("status")
        val status: Int?,
        @c_2("success")
        val success: Boolean,
        @c_2("message")
        val message: String?
)

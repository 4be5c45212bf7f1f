package app.order.response

import p6.c_2

/**
 * Envelope like OrderResponse; data is null when the reply carries no tip.
 */
class TipsResponse(
        @c_2("status")
        val status: String?,
        @c_2("message")
        val message: String?,
        @c_2("data")
        val data: TipsInfo?
)

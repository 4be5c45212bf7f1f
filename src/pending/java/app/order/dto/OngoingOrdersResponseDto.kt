package app.order.dto

import p6.c_2

/**
 * The orders list sits inside data, and data itself may be null on any response.
 */
data class OngoingOrdersResponseDto(
    @c_2("data") val data: Data?,
    @c_2("status") val status: String?,
    @c_2("message") val message: String?
) {
    data class Data(
        @c_2("on_going_orders") val ongoingOrders: List<OngoingOrderDto>?
    )
}

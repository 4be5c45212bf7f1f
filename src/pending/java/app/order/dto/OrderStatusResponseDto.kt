package app.order.dto

import p6.c_2

/**
 * Message and data are both nullable; data may be absent while message is set.
 */
class OrderStatusResponseDto(
    @c_2("message") val message: String?,
    @c_2("data") val data: OrderStatusDto?
)

package app.order.dto

import p6.c_2

/**
 * Every field is nullable, so a missing success flag reads as null rather than false.
 */
class OrderResponseDto(
    @c_2("success")
    val success: Boolean?,

    @c_2("order")
    val order: PaymentDto?,

    @c_2("message")
    val message: String?,

    @c_2("error_type")
    val errorType: String?
)

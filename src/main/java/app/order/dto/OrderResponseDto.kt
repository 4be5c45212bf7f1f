/*
 * Wraps the order placement reply: a success flag, the created order as PaymentDto, and message
 * and error_type strings.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

class OrderResponseDto(
    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("order")
    val order: PaymentDto?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("error_type")
    val errorType: String?
)

package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of api/v3/order_detail.
 */
class OrderResponseDto2(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("order_data")
    val orderData: OrderDto
)

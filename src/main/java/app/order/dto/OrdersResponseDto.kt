package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * A page of api/v3/order_list: the platform's orders and, apart, the courier (snoosend) orders.
 */
class OrdersResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("order_data")
    val orderData: List<OrderDto>?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("snoosend_info")
    val snoosendInfo: SnoosendInfoDto?,
    @SerializedName("message")
    val message: String?
)

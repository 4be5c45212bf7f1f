/*
 * The response envelope: status and message sit beside data, whose on_going_orders list holds
 * OngoingOrderDto entries. Any level may be null.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class OngoingOrdersResponseDto(
    @SerializedName("data") val data: Data?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
) {
    data class Data(
        @SerializedName("on_going_orders") val ongoingOrders: List<OngoingOrderDto>?
    )
}

package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order History Data DTO
 *
 * Datamodel for the orders-data
 *
 */
@Serializable
data class OrderHistoryDataDto(
    @SerialName("order_tracking")
    val orderTracking: List<OrderDto>?,
    @SerialName("history")
    val history: OrderHistoryDataInfoDto?,
)

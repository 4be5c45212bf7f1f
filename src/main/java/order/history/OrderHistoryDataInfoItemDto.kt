/*
 * Groups the orders that share one history date; the date stays an unparsed string.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryDataInfoItemDto(
    @SerialName("date")
    val date: String?,
    @SerialName("orders")
    val orders: List<OrderDto>?,
)

/*
 * Holds one page of order history: groups of items by date, plus the current and last page
 * numbers, each possibly null.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryDataInfoDto(
    @SerialName("history_items")
    val historyItems: List<OrderHistoryDataInfoItemDto>?,
    @SerialName("current_page")
    val currentPage: Int?,
    @SerialName("last_page")
    val lastPage: Int?,
)

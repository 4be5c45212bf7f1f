/*
 * Pairs the orderTracking orders with paged history, where each HistoryItem groups orders under an
 * optional date.
 */
package orders

data class OrderHistory(
    val orderTracking: List<Order>,
    val history: History,
    val success: Boolean,
    val message: String?
) {
    data class History(
        val historyItems: List<HistoryItem>,
        val currentPage: Int,
        val lastPage: Int
    )

    data class HistoryItem(
        val date: String?,
        val orders: List<Order>
    )
}

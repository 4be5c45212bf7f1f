/*
 * Holds one page of OrderHistoryItem entries along with the current and last page numbers.
 */
package checkout.order

data class History(
    val historyItems: List<OrderHistoryItem>,
    val currentPage: Int,
    val lastPage: Int
)

/*
 * Groups a list of orders under an optional date string.
 */
package checkout.order

data class OrderHistoryItem(
    val date: String?,
    val orders: List<Order>
)

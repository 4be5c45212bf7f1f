/*
 * Bundles tracked orders, their history, a success flag and an optional message.
 */
package checkout.order

data class OrderHistory(
    val orderTracking: List<Order>,
    val history: History,
    val success: Boolean,
    val message: String?,
)

package app.cart.model

/**
 * Holds the result of a tips refund.
 */
data class RefundTipsResult(
    val wasRefunded: Boolean,
    val tipsAmount: Double,
    val date: String?,
    val title: String?,
    val description: String?,
)

package app.cart.model

/**
 * Outcome of a refund request: date and texts as strings, plus a success flag.
 */
data class RefundResult(
    val requestedDate: String,
    val refundTitle: String,
    val refundSubtitle: String,
    val isSucceed: Boolean,
)

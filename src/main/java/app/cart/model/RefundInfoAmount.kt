package app.cart.model

/**
 * One labelled refund line; its value is a string, not a number.
 */
data class RefundInfoAmount(
    val name: String,
    val value: String,
)

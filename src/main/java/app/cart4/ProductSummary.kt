/*
 * This is a plain class, so two summaries compare equal only by reference.
 */
package app.cart4

class ProductSummary(
    val title: String,
    val description: String,
    val price: Double,
    val productId: String,
    private val available: Boolean
)

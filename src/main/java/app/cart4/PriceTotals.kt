/*
 * Derives display totals; for example, subtotal 90 and discount 10 give priceBeforeDiscount 100.
 */
package app.cart4

class PriceTotals(
    val subtotal: Double,
    val discount: Double,
    private val fee: Double
) {
    val priceBeforeDiscount: Double
        get() = subtotal + discount

    val hasDiscount: Boolean
        get() = discount > 0
}

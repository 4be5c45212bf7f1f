package app.cart4

/**
 * The prices of the whole multi-merchant cart: totals before and after promos, the full cart
 * price, and the optional breakdown when the API sends one.
 */
data class CartEstimation(
    val totalPrice: Double,
    val cartPrice: Double,
    val deliveryPrice: Double,
    val totalPriceBeforePromoApplied: Double,
    val cartPriceBeforePromoApplied: Double,
    val deliveryPriceBeforePromoApplied: Double,
    val fullCartPrice: Double,
    val priceInfo: PriceTotals?,
) {
    /** The amount the checkout charges: the total after promos, delivery included. */
    val total: Double get() = totalPrice
}

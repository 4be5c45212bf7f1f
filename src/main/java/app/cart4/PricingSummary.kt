/*
 * Merchant pricing summary that uses price ranges for total, cart and extra lines.
 */
package app.cart4

class PricingSummary(
	val merchantName: String,
	val itemCount: Int,
	val totalPricingLine: PriceRange,
	val cartPricingLine: PriceRange,
	val extraPricingLine: PriceRange?,
)

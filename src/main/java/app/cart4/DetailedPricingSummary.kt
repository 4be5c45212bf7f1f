/*
 * Merchant pricing summary with item count, subtitle, and total, cart, extra and discount lines.
 */
package app.cart4

class DetailedPricingSummary(
	val merchantName: String,
	val itemCount: Int,
	val subtitle: String?,
	val totalPricingLine: PriceSummary,
	val cartPricingLine: PriceSummary,
	val extraPricingLine: PriceSummary?,
	val discountPricingLine: PriceSummary?,
)

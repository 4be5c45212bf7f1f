package app.cart4

/**
 * Like PricingSummary but with an optional subtitle and discount line; both nullable lines may be
 * omitted.
 */
class DetailedPricingSummary(
	val merchantName: String,
	val itemCount: Int,
	val subtitle: String?,
	val totalPricingLine: OrderFooterBinding,
	val cartPricingLine: OrderFooterBinding,
	val extraPricingLine: OrderFooterBinding?,
	val discountPricingLine: OrderFooterBinding?,
)

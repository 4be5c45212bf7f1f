package cartitem

/**
 * The valvabex cart's figures taken at its first successful load, reused for the checkout button
 * event: cart id, branch ids, subtotal, brand (business unit) ids, merchant count, total, delivery
 * fee and the marketplace category and subcategory ids of its items.
 */
data class MulticartCheckoutSummary(
    val cartId: String,
    val merchantIds: List<String>,
    val subtotal: Double,
    val brandIds: List<String>,
    val merchantsCount: Int,
    val total: Double,
    val deliveryFee: Double,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
)

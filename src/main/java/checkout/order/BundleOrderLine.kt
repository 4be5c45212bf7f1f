/*
 * Groups OrderLine entries under one bundle id, along with prices, a unit count and category
 * lists.
 */
package checkout.order

/**
 * basePrice may be null, but totalPrice is always present.
 */
data class BundleOrderLine(
    val bundleId: String,
    val productName: String,
    val isActive: Boolean,
    val basePrice: Double?,
    val totalPrice: Double,
    val unitsCount: Int,
    val bundleItems: List<OrderLine>,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
)

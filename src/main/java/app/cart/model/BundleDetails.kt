package app.cart.model

/**
 * A bundle line of a tracked order with the products it holds (bundleItems); count is the number
 * of bundles ordered.
 */
data class BundleDetails(
    val bundleId: String,
    val name: String,
    val description: String?,
    val price: Double,
    val count: Int,
    val basePrice: Double?,
    val englishName: String?,
    val merchantEnglishName: String?,
    val mainCategoryId: String?,
    val bundleItems: List<Product2>,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
)

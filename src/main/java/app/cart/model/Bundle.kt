package app.cart.model

/**
 * Count is an Int and price a Double; basePrice is optional, and the category lists are required
 * but may be empty.
 */
data class Bundle(
    val bundleId: String,              // Bundle identifier
    val name: String,                  // Bundle name
    val description: String?,          // Bundle description
    val price: Double,
    val count: Int,
    val basePrice: Double?,
    val englishName: String?,          // English name
    val merchantEnglishName: String?,  // Merchant's English name
    val mainCategoryId: String?,       // Main category ID
    val bundleItems: List<Product2>,   // Items in the bundle
    val marketplaceMainCategories: List<String>,  // Marketplace main categories
    val marketplaceSubCategories: List<String>    // Marketplace sub-categories
)

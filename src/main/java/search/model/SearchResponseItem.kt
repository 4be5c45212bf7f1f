/*
 * Describes one search result product as a plain data class, carrying merchant details, pricing,
 * stock, availability and category lists.
 */
package search.model

import app.product.ProductAddition

/**
 * Prices come both as strings (price, priceOld) and as doubles (minPrice, basePrice, discount);
 * nullable fields such as promoted, stockCount and isAvailable may be absent, while list fields
 * are non-null, though possibly empty.
 */
data class SearchResponseItem(
    val id: Int,
    val name: String,
    val englishName: String,
    val brandId: String,
    val merchantName: String,
    val merchantEnglishName: String,
    val merchantStatus: String,
    val businessUnitId: String,
    val mainCategoryId: String,
    val merchantId: Int,
    val description: String,
    val imageUrl: String,
    val images: List<String>,
    val isInStock: Boolean,
    val price: String,
    val minPrice: Double,
    val priceOld: String,
    val basePrice: Double,
    val discount: Double,
    val promoted: Int?,
    val stockCount: Int?,
    val notRoundedDiscount: Double?,
    val additionalData: List<ProductAddition>,
    val isAvailable: Boolean?,
    val additionalRequired: Int?,
    val isFoodMerchant: Boolean,
    val productId: String,
    val productVertical: Int?,
    val hasBuyOneGetOne: Boolean,
    val productOrderLimit: Int?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
)

/*
 * Immutable value holding an order's product ids, display names, image URL and category ids.
 */
package app.order.model

/**
 * Being a data class, equality and copy cover all nine fields.
 */
data class ReviewableProduct(
    val id: Long,
    val productId: String,
    val orderId: Int,
    val productName: String,
    val productImageUrl: String,
    val productEnglishName: String,
    val businessUnitName: String,
    val marketplaceCategoryId: String,
    val marketplaceSubcategoryId: String,
)

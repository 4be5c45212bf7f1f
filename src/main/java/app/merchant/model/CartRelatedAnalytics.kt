/*
 * Carries the analytics source labels for adding and removing cart products.
 */
package app.merchant.model

data class CartRelatedAnalytics(
    val addProductSourceType: String,
    val deleteProductSourceType: String,
    val resultGrouping: Int? = null
)

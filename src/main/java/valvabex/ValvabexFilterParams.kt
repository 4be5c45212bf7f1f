/*
 * Cart, merchant, brand, price range, category and limit criteria for filtering. As a plain class,
 * instances compare by identity.
 */
package valvabex

class ValvabexFilterParams(
    val cartId: String,
    val merchantIds: List<String>,
    val totalAmount: Double,
    val brandIds: List<String>,
    val limit: Int,
    val minPrice: Double,
    val maxPrice: Double,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
)

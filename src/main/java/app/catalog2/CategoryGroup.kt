/*
 * Groups marketplace subcategories under an integer group id.
 */
package app.catalog2

class CategoryGroup(
    val groupId: Int,
    val items: List<MarketplaceSubcategory>
)

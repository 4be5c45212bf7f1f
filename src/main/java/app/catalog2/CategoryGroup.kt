package app.catalog2

/**
 * Groups string-keyed marketplace subcategories under an Int group id.
 */
internal class CategoryGroup(
    val groupId: Int,
    val items: List<MarketplaceSubcategory>
)

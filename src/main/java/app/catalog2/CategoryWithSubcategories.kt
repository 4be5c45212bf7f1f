/*
 * Open base pairing a marketplace category with its subcategory group; subclasses add feeds or
 * fast-filter settings.
 */
package app.catalog2

open class CategoryWithSubcategories(
    val category: MarketplaceCategory,
    val subcategories: CategoryGroup
)

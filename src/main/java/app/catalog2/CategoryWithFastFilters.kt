/*
 * Extends the category-with-subcategories base with fast-filter settings.
 */
package app.catalog2

class CategoryWithFastFilters(
    category: MarketplaceCategory,
    subcategories: CategoryGroup,
    val settings: FastFilterSettings
) : CategoryWithSubcategories(category, subcategories)

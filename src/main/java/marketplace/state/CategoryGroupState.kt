/*
 * Pairs a MarketplaceCategory with its ChildSubcategoryItem rows and a count.
 */
package marketplace.state

import app.catalog2.MarketplaceCategory

sealed interface CategoryGroupState {
    class CategoryGroup(
        val category: MarketplaceCategory,
        val subcategories: List<ChildSubcategoryItem>,
        val count: Int,
    ) : CategoryGroupState
}

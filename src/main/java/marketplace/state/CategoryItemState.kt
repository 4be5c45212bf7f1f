/*
 * Pairs a Category with its SubcategoryItem rows and a count.
 */
package marketplace.state

import app.catalog2.Category

sealed interface CategoryItemState {
    class CategoryItem(
        val category: Category,
        val subcategories: List<SubcategoryItem>,
        val count: Int,
    ) : CategoryItemState
}

/*
 * Bundles a category with its subcategory group and its fast-filter list.
 */
package app.catalog2

class CategoryPage(
    val category: Category,
    val subcategories: SubcategoryGroup,
    val settings: FastFilterList
)

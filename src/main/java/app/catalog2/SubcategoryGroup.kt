/*
 * Groups Subcategory2 items under an integer group id, as carried by CategoryPage.
 */
package app.catalog2

class SubcategoryGroup(
    val groupId: Int,
    val items: List<Subcategory2>
)

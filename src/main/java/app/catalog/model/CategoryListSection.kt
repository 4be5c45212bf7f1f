/*
 * ProductItem with a CategoryLink header and an ItemsPage body; hasItems needs body.count above
 * zero.
 */
package app.catalog.model

// root
class CategoryListSection(
    val header: CategoryLink,
    val body: ItemsPage
) : ProductItem {
    val hasItems: Boolean
        get() = body.count > 0
}

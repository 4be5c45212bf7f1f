/*
 * ProductItem pairing SectionHeader with ItemList; hasItems reads body.count, not the items list
 * size.
 */
package app.catalog.model

// root
class ItemSection(
    val header: SectionHeader,
    val body: ItemList
) : ProductItem {
    val hasItems: Boolean
        get() = body.count > 0
}

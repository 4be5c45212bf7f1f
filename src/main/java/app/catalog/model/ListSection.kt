/*
 * ProductItem with TitledHeader and CountedList; hasItems is true when body.count exceeds zero.
 */
package app.catalog.model

// root
class ListSection(
    val header: TitledHeader,
    val body: CountedList
) : ProductItem {
    val hasItems: Boolean
        get() = body.count > 0
}

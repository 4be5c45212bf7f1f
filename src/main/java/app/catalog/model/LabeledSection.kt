/*
 * ProductItem with an optional LabelPair, a TitledCount header and a CountedItems body; hasItems
 * uses body.count.
 */
package app.catalog.model

// root
class LabeledSection(
    val label: LabelPair?,
    val header: TitledCount,
    val body: CountedItems
) :
    ProductItem {
    val hasItems: Boolean
        get() = body.count > 0
}

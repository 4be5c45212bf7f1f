/*
 * Wraps a MarketplaceSubcategory as an expandable entry: title comes from the subcategory's
 * imageUrl, description from its name, childCount is always 1, and label returns currentLabel,
 * which starts as null.
 */
package marketplace.state

import app.catalog2.MarketplaceSubcategory
import app.expandable.BaseExpandableItem
import com.calleria.ui.components.expandable_grid.model.Label

class ChildSubcategoryItem(
    subcategory: MarketplaceSubcategory
) : BaseExpandableItem<MarketplaceSubcategory>(subcategory) {
    private var currentLabel: Label? = null
    private val id = subcategory.name
    private val name = subcategory.imageUrl
    private val size = 1

    override val title: String get() {
        return name
    }

    override val label: Label? get() {
        return currentLabel
    }

    override val description: String get() {
        return id
    }

    override val childCount: Int get() {
        return size
    }
}

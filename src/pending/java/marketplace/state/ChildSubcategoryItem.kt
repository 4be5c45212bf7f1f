package marketplace.state

import app.catalog2.MarketplaceSubcategory
import app.expandable.BaseExpandableItem
import com.calleria.ui.components.expandable_grid.model.Label

class ChildSubcategoryItem(
    subcategory: MarketplaceSubcategory
) : BaseExpandableItem<MarketplaceSubcategory>(subcategory) {
    /**
     * Never assigned in this class, so getLabel always returns null.
     */
    private var label: Label? = null
    private val id = subcategory.name
    private val name = subcategory.imageUrl
    private val size = 1

    override fun getTitle(): String {
        return name
    }

    override fun getLabel(): Label? {
        return label
    }

    override fun getDescription(): String {
        return id
    }

    /**
     * Always reports 1, whatever the subcategory holds.
     */
    override fun getChildCount(): Int {
        return size
    }
}

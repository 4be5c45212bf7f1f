package com.calleria.merchantPage.presentation.commerce.adapter.items

import app.expandable.BaseExpandableItem
import com.calleria.core.merchant.entity.Menu
import com.calleria.ui.components.expandable_grid.model.Label

/**
 * One menu category of a default main category block, as a cell of its ExpandableGridView: the
 * grid loads [title] as the image and shows [description] under it; a click reports the [menu].
 */
data class MenuItem2(val menu: Menu) : BaseExpandableItem<Menu>(menu) {
    override val title: String = menu.imageUrl.orEmpty()
    override val label: Label? = null
    override val description: String = menu.name
    override val childCount: Int = 0
}

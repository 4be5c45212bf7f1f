package com.calleria.merchant.presentation.category.adapter

import app.expandable.BaseExpandableItem
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.ui.components.expandable_grid.model.Label

class SubcategoryItem(
    subcategory: Subcategory
) : BaseExpandableItem<Subcategory>(
    subcategory
) {

    private val name = subcategory.name

    /**
     * Title comes from the image URL, falling back to an empty string when it is null.
     */
    private val description = subcategory.imageUrl ?: ""

    /**
     * The image resource value doubles as the item's position.
     */
    private val sortKey = subcategory.imageResource

    private var label: Label? = null

    override fun getLabel(): Label? = label

    /**
     * Fixed at one child regardless of the subcategory's contents.
     */
    override fun getChildCount(): Int {
        return 1
    }

    override fun getTitle(): String {
        return description
    }

    override fun getPosition(): Int? {
        return sortKey
    }

    /**
     * Description and title are swapped relative to their names: description returns the
     * subcategory name.
     */
    override fun getDescription(): String {
        return name
    }

}

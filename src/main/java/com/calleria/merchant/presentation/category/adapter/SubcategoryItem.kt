/*
 * Adapts a Subcategory to an expandable grid item, showing its image URL as the title, its name as
 * the description and its imageResource as the position.
 */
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
     * A missing image URL becomes an empty string, so title is never null.
     */
    private val imageText = subcategory.imageUrl ?: ""

    private val sortKey = subcategory.imageResource

    private var currentLabel: Label? = null

    override val label: Label? get() = currentLabel

    /**
     * Every subcategory reports exactly one child.
     */
    override val childCount: Int get() {
        return 1
    }

    override val title: String get() {
        return imageText
    }

    override val position: Int? get() {
        return sortKey
    }

    override val description: String get() {
        return name
    }

}

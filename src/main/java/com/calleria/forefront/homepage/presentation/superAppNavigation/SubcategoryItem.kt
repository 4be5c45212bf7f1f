/*
 * Wraps a SubcategoriesBox as an expandable-list item. The item's title comes from the box's
 * image, its label from the label, its description from the box's title and its childCount from
 * the width.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import app.expandable.BaseExpandableItem
import com.calleria.forefront.homepage.domain.entity.SubcategoriesBox

class SubcategoryItem(
    subcategory: SubcategoriesBox,
) : BaseExpandableItem<SubcategoriesBox>(subcategory) {
    override val title = subcategory.image
    override val label = subcategory.label
    override val description = subcategory.title
    override val childCount = subcategory.width
}

/*
 * Adapts a SuperAppBox to the expandable grid's item contract by copying its title, image, label
 * and width into private fields at construction and serving them through the overridden
 * properties.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.ui.components.expandable_grid.model.Label
import app.expandable.BaseExpandableItem

class SuperAppBoxItem(
    superAppBox: SuperAppBox
) : BaseExpandableItem<SuperAppBox>(superAppBox) {

    private val name = superAppBox.title
    private val image = superAppBox.image
    private val boxLabel = superAppBox.label
    private val width = superAppBox.width

    override val title: String
        get() = image

    override val label: Label?
        get() = boxLabel

    override val description: String
        get() = name

    /**
     * The child count the grid reads comes from the box's width.
     */
    override val childCount get() = width
}

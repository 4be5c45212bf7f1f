package com.calleria.forefront.homepage.presentation.superAppNavigation

import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.ui.components.expandable_grid.model.Label
import app.expandable.BaseExpandableItem

/**
 * Grid item adapter for a SuperAppBox; title and description are deliberately crossed over.
 */
class SuperAppBoxItem(
    superAppBox: SuperAppBox
) : BaseExpandableItem<SuperAppBox>(superAppBox) {

    private val name = superAppBox.title
    private val description = superAppBox.image
    private val label = superAppBox.label
    private val width = superAppBox.width

    /**
     * Returns the box image value as the item title.
     */
    override fun getTitle(): String {
        return description
    }

    override fun getLabel(): Label? {
        return label
    }

    override fun getDescription(): String {
        return name
    }

    /**
     * The box width doubles as the child count reported to the expandable grid.
     */
    override fun getChildCount() = width
}

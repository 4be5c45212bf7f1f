/*
 * Turns catalog Sections into SuperAppBlock domain objects. Each Section becomes a block, its
 * Category items become SuperAppBoxes, and each category's Subcategory2 entries become
 * SubcategoriesBoxes. Positions are 1-based at every level. The layout type parsed from the
 * section subtitle is passed down to every box.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import app.catalog3.Category
import app.catalog3.ColoredText
import app.catalog3.Section
import app.catalog3.Subcategory2
import app.merchant.toTargetNavigation
import com.calleria.forefront.homepage.domain.entity.ActionType
import com.calleria.forefront.homepage.domain.entity.LayoutType
import com.calleria.forefront.homepage.domain.entity.Ordinal
import com.calleria.forefront.homepage.domain.entity.SubcategoriesBox
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.ui.components.expandable_grid.model.Label
import merchant.mapping.ProductViewTypeMapper

object SuperAppMapper {
    fun toSuperAppBlock(position: Int, block: Section, lastPosition: Int): SuperAppBlock {
        // A null subtitle or an unrecognised value leaves the block's layoutType null. The boxes
        // still receive GRID4 through the fallback in toSuperAppBox.
        val layoutType = block.subtitle?.let { parseLayoutType(it) }

        return SuperAppBlock(block.id, position, ordinalOf(position, lastPosition), block.title, block.style?.toLabel(), layoutType, block.items.mapIndexed { idx, it -> it.toSuperAppBox(idx + 1, layoutType) })
    }

    /**
     * The first check wins, so a lone block with position 1 and lastPosition 1 is FIRST, not LAST.
     * With lastPosition 3, positions 1, 2 and 3 give FIRST, ANOTHER and LAST.
     */
    private fun ordinalOf(position: Int, lastPosition: Int): Ordinal {
        return when {
            position == 1 -> Ordinal.FIRST
            position == lastPosition -> Ordinal.LAST
            else -> Ordinal.ANOTHER
        }
    }
    private fun Category.toSuperAppBox(position: Int, layoutType: LayoutType?): SuperAppBox {
        // A null layoutType defaults to GRID4 and a null viewType to ProductViewType.List. The
        // subcategories are numbered from 1 within each category, independent of the category's
        // own position.
        return SuperAppBox(this.id, position, this.title, this.subtitle, this.description, this.iconUrl, this.badge, this.color, this.sortOrder, this.itemCount, this.style?.toLabel(), parseActionType(this.actionType), layoutType ?: LayoutType.GRID4, this.subcategories.mapIndexed { index, item -> item.toSubcategoriesBox(index + 1) }, image, target?.toTargetNavigation(), viewType?.let { ProductViewTypeMapper.map(it) } ?: com.calleria.core.merchant.entity.ProductViewType.List)
    }

    /**
     * Mirrors toSuperAppBox one level down, with the same List default for a missing viewType.
     */
    private fun Subcategory2.toSubcategoriesBox(position: Int): SubcategoriesBox {
        return SubcategoriesBox(this.id, position, name ?: "", this.description, this.sortOrder, this.itemCount, this.style?.toLabel(), parseActionType(this.actionType), image, target?.toTargetNavigation(), viewType?.let { ProductViewTypeMapper.map(it) } ?: com.calleria.core.merchant.entity.ProductViewType.List)
    }

    private fun ColoredText.toLabel(): Label {
        return Label(backgroundColor, textColor, text)
    }

    /**
     * Compares the raw string with each enum's value. Null and any unmatched string both map to
     * DEFAULT rather than failing.
     */
    private fun parseActionType(value: String?) = when (value) {
        ActionType.SCROLL.value -> ActionType.SCROLL
        ActionType.MODAL.value -> ActionType.MODAL
        ActionType.MAP.value -> ActionType.MAP
        else -> ActionType.DEFAULT
    }

    /**
     * The literals are lowercased before matching, so the match is case-sensitive against
     * lowercase input. For example, "grid3" gives GRID3, while "GRID3" gives null.
     */
    private fun parseLayoutType(value: String) = when (value) {
        "GRID3".lowercase() -> LayoutType.GRID3
        "SLIDER".lowercase() -> LayoutType.SLIDER
        "GRID4".lowercase() -> LayoutType.GRID4
        else -> null
    }
}

/*
 * Holds the data for one Set22th1 cell: a resource-backed title and caption, color and icon
 * resource ids, an optional icon tint and a top-divider flag. equals, hashCode and toString are
 * written by hand over all six properties, so two items with the same values count as the same.
 */
package com.albevo.core.ui_kit.cells.set_22_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

class Set22th1Item(
    override val title: ResourceHolder<CharSequence>,
    val titleColorRes: Int,
    val caption: ResourceHolder<CharSequence>,
    val iconRes: Int,
    val iconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker {

    /**
     * Two items are equal only when all six properties match. Title and caption are compared with
     * ResourceHolder's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Set22th1Item) return false

        if (title != other.title) return false
        if (titleColorRes != other.titleColorRes) return false
        if (caption != other.caption) return false
        if (iconRes != other.iconRes) return false
        if (iconTint != other.iconTint) return false
        return showTopDivider == other.showTopDivider
    }

    /**
     * Combines the same six properties as equals using the multiply-by-31 pattern, so equal items
     * get equal hashes. A null iconTint adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleColorRes.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + (iconTint?.hashCode() ?: 0)
        result = 31 * result + showTopDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "Set22th1Item(title=$title, titleColorRes=$titleColorRes, caption=$caption, iconRes=$iconRes, iconTint=$iconTint, showTopDivider=$showTopDivider)"
    }

}

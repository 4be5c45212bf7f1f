/*
 * Describes one Set14 cell: resource-backed texts, icon resource ids with optional tint ids, and a
 * mutable enabled flag.
 */
package com.albevo.core.ui_kit.cells.set_14

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set14Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>,
    val iconRes: Int,
    val iconTint: Int? = null,
    val endIconRes: Int,
    val endIconTint: Int? = null
) : CellMarker {
    /**
     * Because it is declared outside the constructor, it is left out of equals, hashCode and copy,
     * and it starts false.
     */
    var isEnabled: Boolean = false
}

/*
 * Holds one cell's title, current and struck-through values, spacing, size and divider flag.
 */
package com.albevo.core.ui_kit.cells.set_20_2

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set20th2Item(
    override val title: ResourceHolder<CharSequence>,
    val value: ResourceHolder<CharSequence>,
    val valueStroked: ResourceHolder<CharSequence>,
    val hasSpacing: Boolean,
    val size: Size,
    override val showTopDivider: Boolean = false
) : CellMarker {
    /**
     * XS and XXS switch both texts to label styles.
     */
    enum class Size {
        L, M, XS, XXS
    }
}

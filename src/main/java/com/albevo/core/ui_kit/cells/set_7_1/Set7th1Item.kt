package com.albevo.core.ui_kit.cells.set_7_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

/**
 * Data model for a Set 7.1 cell item. Only primitives or ResourceHolder; no business logic.
 * Used when binding data to Set 7.1 cell compositions.
 *
 * @param title Primary text.
 * @param caption Optional second line.
 * @param caption2 Optional third line.
 * @param iconRes Leading icon drawable res.
 * @param endIconRes Trailing icon drawable res.
 * @param showTopDivider When true, draw separator at top.
 */
data class Set7th1Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>? = null,
    val caption2: ResourceHolder<CharSequence>? = null,
    val iconRes: Int,
    val endIconRes: Int,
    override val showTopDivider: Boolean = false
) : CellMarker

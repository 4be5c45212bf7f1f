/*
 * Describes one Set20th1 cell: title and value texts, a spacing flag, a size and a text color.
 */
package com.albevo.core.ui_kit.cells.set_20_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker
import tokens.ChipColorTokens

/**
 * Text color defaults to the primary chip text token, and the top divider is off unless set.
 */
data class Set20th1Item(
    override val title: ResourceHolder<CharSequence>, val value: ResourceHolder<CharSequence>, val hasSpacing: Boolean,
    val size: Size,
    val textColorRes:Int = ChipColorTokens.textPrimary,
    override val showTopDivider: Boolean = false,
) : CellMarker {
    enum class Size { L, M, XS, XXS }
}

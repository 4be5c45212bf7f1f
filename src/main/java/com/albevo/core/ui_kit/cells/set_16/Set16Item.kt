/*
 * Carries the data that Set16Component renders. iconAlignment positions both the icon and the chip
 * within their boxes.
 */
package com.albevo.core.ui_kit.cells.set_16

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker
import com.albevo.core.ui_kit.chips.input.InputChipItem

/**
 * iconRes has no default and must be given; iconTint may stay null.
 */
data class Set16Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>,
    val inputChipItem: InputChipItem,
    val iconAlignment: Alignment = Alignment.TopCenter,
    @param:DrawableRes val iconRes: Int,
    @param:ColorRes val iconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker

/*
 * Cell data: a title, an optional caption, an optional leading icon and tint with a centering flag
 * that defaults to true, a required end icon with optional tint, and a top-divider flag.
 */
package com.albevo.core.ui_kit.cells.set_18

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set18Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val isIconCentered: Boolean = true,
    val iconRes: Int? = null,
    @ColorRes val iconTint: Int? = null,
    @DrawableRes val endIconRes: Int,
    @ColorRes val endIconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker

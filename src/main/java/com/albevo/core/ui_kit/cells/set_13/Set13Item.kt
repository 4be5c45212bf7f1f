/*
 * Holds what one Set13 cell shows: texts as ResourceHolder values and icons and tints as resource
 * ids; both tints, the end icon and the top divider are optional.
 */
package com.albevo.core.ui_kit.cells.set_13

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set13Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTint: Int? = null,
    @DrawableRes val endIconRes: Int? = null,
    @ColorRes val endIconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker

/*
 * Immutable data for a cell with a start icon, a required end icon, an optional colored label and
 * an optional top divider; both tints default to null.
 */
package com.albevo.core.ui_kit.cells.set_17

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

@Immutable
data class Set17Item(
    override val title: ResourceHolder<CharSequence>,
    val labelState: LabelState?,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTint: Int? = null,
    @DrawableRes val endIconRes: Int,
    @ColorRes val endIconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker {

    /**
     * Label content for the item, with separate text and background color resources that are all
     * required once a label is given.
     */
    @Immutable
    data class LabelState(
        val text: ResourceHolder<CharSequence>,
        @ColorRes val textColorRes: Int,
        @ColorRes val bgColorRes: Int,
    )
}

/*
 * Data for the cell drawn by Set19Component: a title, an optional caption, a top-divider flag, and
 * a required LabelState for the end button.
 */
package com.albevo.core.ui_kit.cells.set_19

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set19Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val labelState: LabelState,
    override val showTopDivider: Boolean = false,
) : CellMarker {
    data class LabelState(
        val text: ResourceHolder<CharSequence>,
        @DrawableRes val iconRes: Int? = null,
        @ColorRes val iconTint: Int? = null,
        val size: Size,
    ) {
        /**
         * labelButton maps M to ButtonStyle2.M and S to ButtonStyle2.S.
         */
        enum class Size {
            M,
            S
        }
    }
}

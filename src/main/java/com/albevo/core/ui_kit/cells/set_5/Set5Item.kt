package com.albevo.core.ui_kit.cells.set_5

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

/**
 * Leading icon cell - main title.
 *
 * This is a **pure data model** - it does not own state.
 *
 * @param title Primary title text resource.
 * @param iconRes Drawable resource of the leading icon.
 * @param showTopDivider Whether to show a divider line above this cell.
 */
data class Set5Item(
    override val title: ResourceHolder<CharSequence>,
    val iconRes: Int,
    override val showTopDivider: Boolean = false,
) : CellMarker

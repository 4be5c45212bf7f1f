/*
 * Holds the data that one Set23Cell draws: its texts, its icon and whether it shows a top divider.
 */
package com.albevo.core.ui_kit.cells.set_23

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

/**
 * iconRes and iconTint are resource ids that Set23Cell resolves when the cell is drawn.
 */
data class Set23Item(
    override val title: ResourceHolder<CharSequence>?,
    val caption: ResourceHolder<CharSequence>,
    val caption2: ResourceHolder<CharSequence>?,
    val iconRes: Int,
    val iconTint: Int? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker

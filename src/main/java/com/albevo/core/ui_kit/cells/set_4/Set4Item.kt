package com.albevo.core.ui_kit.cells.set_4

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

/**
 * Data model for Set 4 cell.
 *
 * This is a **pure data model** — it does not own state.
 *
 * @param title Primary title text resource.
 * @param caption Optional secondary caption text resource.
 * @param showTopDivider Whether to show a divider line above this cell.
 */
data class Set4Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>? = null,
    override val showTopDivider: Boolean = false,
) : CellMarker

/*
 * Holds one Set24 cell's data: an optional title and caption, and whether a top divider shows.
 */
package com.albevo.core.ui_kit.cells.set_24

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

public data class Set24Item(
    override val title: ResourceHolder<CharSequence>?,
    val caption: ResourceHolder<CharSequence>?,
    override val showTopDivider: Boolean = false
) : CellMarker

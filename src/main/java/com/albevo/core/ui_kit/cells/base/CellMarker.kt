package com.albevo.core.ui_kit.cells.base

import com.calleria.ui.ResourceHolder

/**
 * What every cell item has: its title (absent on some cells) and whether a divider shows above it
 * (none unless the item says so).
 */
interface CellMarker {
    val title: ResourceHolder<CharSequence>?
    val showTopDivider: Boolean get() = false
}

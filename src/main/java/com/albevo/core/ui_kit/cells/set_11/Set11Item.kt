/*
 * Holds the data for one Set11Component cell.
 */
package com.albevo.core.ui_kit.cells.set_11

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

/**
 * caption may be null to show a title-only cell, and the divider above the cell is hidden unless
 * showTopDivider is set.
 */
data class Set11Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false
) : CheckableCell

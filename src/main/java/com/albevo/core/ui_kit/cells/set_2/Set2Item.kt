/*
 * Holds the data for one Set2 cell: its title, icon resource, checked state and whether a divider
 * is drawn above it.
 */
package com.albevo.core.ui_kit.cells.set_2

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

data class Set2Item(
    override val title: ResourceHolder<CharSequence>, val iconRes: Int, override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false,
) : CheckableCell

/*
 * Data for one radio cell: its title, its checkable state, and whether a top divider is drawn,
 * which is off by default.
 */
package com.albevo.core.ui_kit.cells.set_2_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

data class Set2th1Item(
    override val title: ResourceHolder<CharSequence>,
    override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false,
) : CheckableCell

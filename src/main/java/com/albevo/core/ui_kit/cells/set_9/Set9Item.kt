/*
 * Holds the data for one radio cell: a title, a required caption, an optional icon and tint, a
 * flag for icon centering, the check state and the top-divider flag.
 */
package com.albevo.core.ui_kit.cells.set_9

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

data class Set9Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>,
    val iconRes: Int?,
    val iconTint: Int? = null,
    val isIconCentered: Boolean = true,
    override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false,
) : CheckableCell

/*
 * Holds the data for one checkable cell: a title, an optional caption, an icon resource with an
 * optional tint, the check state and the top-divider flag.
 */
package com.albevo.core.ui_kit.cells.set_8

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

data class Set8Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val iconRes: Int,
    val iconTint: Int? = null,
    override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false,
) : CheckableCell

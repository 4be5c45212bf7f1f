/*
 * Holds the immutable state of one Set10 cell; a null caption hides the caption text, and the top
 * divider defaults to off.
 */
package com.albevo.core.ui_kit.cells.set_10

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell

data class Set10Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    override val checkableState: CheckableState,
    override val showTopDivider: Boolean = false,
): CheckableCell

/*
 * Immutable data for one Set1Cell: a title resource, a drawable icon id, the checkable state, an
 * optional label and a top-divider flag. The title and showTopDivider fields override members
 * inherited through CheckableCell.
 */
package com.albevo.core.ui_kit.cells.set_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell
import com.albevo.core.ui_kit.label.LabelComponentItem

data class Set1Item(
    override val title: ResourceHolder<CharSequence>,
    val iconRes: Int,
    override val checkableState: CheckableState,
    val labelComponentItem: LabelComponentItem? = null,
    override val showTopDivider: Boolean = false
) : CheckableCell

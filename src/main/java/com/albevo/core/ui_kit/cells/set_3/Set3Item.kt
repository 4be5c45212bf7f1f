/*
 * Holds the data one selectable cell displays; through CheckableCell it exposes title, checked
 * state and divider flag to shared cell code.
 */
package com.albevo.core.ui_kit.cells.set_3

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.base.CheckableCell
import app.ui.icon.IconItem

data class Set3Item(
    override val title: ResourceHolder<CharSequence>,
    val iconItem: IconItem,
    val value: ResourceHolder<CharSequence>,
    override val checkableState: CheckableState,
    override val showTopDivider :Boolean = false
) : CheckableCell

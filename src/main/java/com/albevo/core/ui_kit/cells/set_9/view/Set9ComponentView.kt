/*
 * Lets view-based layouts show a Set9Item cell: the constructor forwards the usual view arguments,
 * and CellContent draws Set9Component from the item and index held by the base class.
 */
package com.albevo.core.ui_kit.cells.set_9.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_9.Set9Component
import com.albevo.core.ui_kit.cells.set_9.Set9Item

class Set9ComponentView : AbstractCellComposeView<Set9Item> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    @Composable
    override fun CellContent() {
        // With no item nothing is drawn; a click passes this captured item to onItemClick, if one
        // is set.
        item?.let { menuItem ->
            Set9Component(
                item = menuItem,
                index = index,
                onClick = { onItemClick?.invoke(menuItem) },
            )
        }
    }
}

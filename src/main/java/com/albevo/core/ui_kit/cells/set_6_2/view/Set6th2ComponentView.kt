/*
 * Hosts a Set6th2Cell inside a view-based CellComposeView. While an item is set, the cell is drawn
 * with that item and the view's index, and clicks are passed on to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_6_2.view

import android.content.Context
import android.util.AttributeSet
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Cell
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item

class Set6th2ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set6th2Item>(context, attrs, defStyleAttr) {

    /**
     * Reports the item captured when the cell was drawn and ignores the cell's own argument. If
     * onItemClick is null, a click does nothing.
     */
    private fun onItemClicked(item: Set6th2Item, it: Set6th2Item) {
        onItemClick?.invoke(item)
    }

    @androidx.compose.runtime.Composable
    override fun renderContent() {
        // Draws nothing while item is null.
        item?.let { currentItem ->
            Set6th2Cell(currentItem, index, { onItemClicked(currentItem, it) })
        }
    }
}

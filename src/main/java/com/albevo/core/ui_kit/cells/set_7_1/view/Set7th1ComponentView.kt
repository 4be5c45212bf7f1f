/*
 * Hosts the Set 7.1 cell in a view: with an item bound, it draws Set7th1Cell from that item, its
 * index and a click handler that forwards to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_7_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Cell
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Item

class Set7th1ComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set7th1Item>(context, attributeSet, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // The local copy lets the null check smart-cast the item, and when no item is bound
        // nothing is drawn.
        val set7th1Cell = item
        if (set7th1Cell != null) {
            val index = index
            // The click always reports the bound item, not the lambda argument
            val onClick = remember<(Set7th1Item) -> Unit>(this, set7th1Cell) {
                { onItemClick?.invoke(set7th1Cell) }
            }
            // onClick is rebuilt only when this view or the bound item changes, and onItemClick is
            // read at click time, so a null handler makes clicks do nothing.
            Set7th1Cell(set7th1Cell, index, onClick)
        }
    }
}

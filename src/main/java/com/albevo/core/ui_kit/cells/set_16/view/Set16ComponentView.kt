/*
 * Shows a Set16Item inside a CellComposeView. renderContent draws Set16Component for the bound
 * item at the view's index, and clicks from that component are passed to the view's onItemClick
 * callback.
 */
package com.albevo.core.ui_kit.cells.set_16.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_16.Set16Component
import com.albevo.core.ui_kit.cells.set_16.Set16Item

class Set16ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set16Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // With no bound item the view draws nothing. Item and index are read on each
        // recomposition.
        item?.let { currentItem ->
            Set16Component(
                item = currentItem,
                position = index,
                onClick = { handleItemClick(currentItem, it) },
            )
        }
    }

    // Always reports the bound item, not the one passed back by the cell.
    private fun handleItemClick(item: Set16Item, clicked: Set16Item) {
        // If onItemClick is null, the click is dropped without any effect.
        onItemClick?.invoke(item)
    }
}

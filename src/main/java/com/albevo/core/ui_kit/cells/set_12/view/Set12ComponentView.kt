/*
 * Renders a Set12Item with Set12Component inside the view-based AbstractCellComposeView, and
 * passes clicks on to the inherited onItemClick callback.
 */
package com.albevo.core.ui_kit.cells.set_12.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_12.Set12Item
import com.albevo.core.ui_kit.cells.set_12.Set12Component

class Set12ComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractCellComposeView<Set12Item>(context, attrs, defStyleAttr) {
    @Composable
    override fun CellContent() {
        // Nothing is drawn until an item is bound, and the click lambda captures this local copy
        // of the item.
        val item = this.item ?: return
        val index = this.index
        Set12Component(
            item = item,
            position = index,
            onClick = {
                onItemClick?.invoke(item)
            }
        )
    }

}

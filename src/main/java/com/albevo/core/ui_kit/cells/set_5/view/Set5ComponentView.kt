/*
 * Shows Set5Component inside a view-based compose cell, passing the inherited item and index and
 * sending clicks to the inherited onItemClick callback.
 */
package com.albevo.core.ui_kit.cells.set_5.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_5.Set5Component
import com.albevo.core.ui_kit.cells.set_5.Set5Item

class Set5ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractCellComposeView<Set5Item>(context, attrs, defStyle) {

    @Composable
    override fun CellContent() {
        // When no item is set, nothing is drawn.
        val currentItem = item ?: return
        // The lambda is rebuilt only when this view or the item changes. It ignores its argument
        // and reports the captured item.
        val clickHandler: (Set5Item) -> Unit = remember(this, currentItem) {
            { onItemClick?.invoke(currentItem) }
        }

        Set5Component(
            item = currentItem,
            index = index,
            onClick = clickHandler
        )
    }
}

/*
 * Renders Set21Component as the content of this AbstractCellComposeView cell, passing it the
 * cell's item, its index and a click callback that forwards to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_21.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_21.Set21Component
import com.albevo.core.ui_kit.cells.set_21.Set21Item

class Set21ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set21Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Nothing is drawn while item is null, and the click lambda reports the captured cellItem
        // rather than whatever item holds at click time.
        item?.let { cellItem ->
            val currentIndex = index
            Set21Component(
                item = cellItem,
                index = currentIndex,
                onClick = { onItemClick?.invoke(cellItem) }
            )
        }
    }
}

/*
 * Hosts a Compose cell inside View-based layouts. The base class supplies the bound item, its
 * index and the click listener. CellContent draws Set14Component only once an item is bound, and
 * sends its clicks to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_14.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_14.Set14Item
import com.albevo.core.ui_kit.cells.set_14.Set14Component

/**
 * A View wrapper that hosts Set14Component in View-based layouts.
 */
class Set14ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set14Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Copying item into a local lets the null check smart-cast it and gives the lambda one
        // fixed value to capture.
        val currentItem = item
        if (currentItem != null) {
            val currentIndex = index

            // Handle item click through existing callback system, always reporting the bound item
            val onClick: (Set14Item) -> Unit = remember(this, currentItem) {
                {
                    // Ignores the lambda's argument and reports the captured item; when
                    // onItemClick is null, a click does nothing.
                    onItemClick?.invoke(currentItem)
                }
            }

            Set14Component(currentItem, currentIndex, onClick)
        }
    }
}

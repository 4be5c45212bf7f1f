/*
 * Hosts a Set7th2Item in a view-based cell: renderContent draws it with Set7th2Cell at the view's
 * index and sends the cell's clicks to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_7_2.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item

class Set7th2ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set7th2Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // Nothing is drawn until an item is bound, and a null onItemClick turns clicks into
        // no-ops.
        item?.let { cell ->
            val currentIndex = index
            com.albevo.core.ui_kit.cells.set_7_2.Set7th2Cell(
                item = cell,
                index = currentIndex,
                // The bound item is reported, not the lambda's argument
                onClick = { onItemClick?.invoke(cell) }
            )
        }
    }
}

/*
 * Shows a Set3Item cell inside a view-based Compose wrapper. The base class supplies item, index
 * and onItemClick, and CellContent hands them to Set3Component.
 */
package com.albevo.core.ui_kit.cells.set_3.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_3.Set3Component
import com.albevo.core.ui_kit.cells.set_3.Set3Item

class Set3ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set3Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // While no item is bound, nothing is drawn, so the cell stays empty until an item is
        // assigned.
        item?.let { currentItem ->
            // The click always reports the item bound to this view
            Set3Component(item = currentItem, index = index, onClick = { onItemClick?.invoke(currentItem) })
        }
    }
}

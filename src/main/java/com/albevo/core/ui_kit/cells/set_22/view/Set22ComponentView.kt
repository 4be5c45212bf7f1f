/*
 * Shows the Set22 cell inside a view-based layout. renderContent reads the item and index held by
 * CellComposeView, draws Set22Cell with them, and passes taps on to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_22.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_22.Set22Cell
import com.albevo.core.ui_kit.cells.set_22.Set22Item

class Set22ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set22Item>(context, attrs, defStyleAttr) {
    @Composable
    override fun renderContent() {
        // Nothing is drawn while item is null. The let also gives the click lambda a non-null copy
        // of the item to pass to onItemClick.
        item?.let { item ->
            Set22Cell(
                item = item,
                index = index,
            ) {
                onItemClick?.invoke(item)
            }
        }
    }
}

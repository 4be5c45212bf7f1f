/*
 * Shows a Compose cell inside an Android View: when an item is set, it draws Set15Component with
 * the item and its index, and sends clicks to the click callback.
 */
package com.albevo.core.ui_kit.cells.set_15.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_15.Set15Item
import com.albevo.core.ui_kit.cells.set_15.Set15Component

class Set15ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set15Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // With no item, nothing is drawn; the click lambda captures this item, so the callback
        // receives the item being shown.
        item?.let { item ->
            Set15Component(
                item = item,
                position = index,
                onClick = { onItemClick?.invoke(item) }
            )
        }
    }

}

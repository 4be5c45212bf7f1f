/*
 * Hosts the Set11Component composable in an Android View, passing it the base cell's current item
 * and index and forwarding its clicks.
 */
package com.albevo.core.ui_kit.cells.set_11.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_11.Set11Component
import com.albevo.core.ui_kit.cells.set_11.Set11Item

class Set11ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set11Item>(context, attrs, defStyleAttr) {
    @Composable
    override fun CellContent() {
        // When no item is set, nothing is drawn; a null onItemClick makes clicks do nothing.
        item?.let { item ->
            Set11Component(
                item = item,
                index = index,
                onClick = { onItemClick?.invoke(item) }
            )
        }
    }
}

/*
 * Hosts the Set18Component composable inside an Android view. The base class holds item, index and
 * onItemClick, and CellContent reads them when it composes.
 */
package com.albevo.core.ui_kit.cells.set_18.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_18.Set18Component
import com.albevo.core.ui_kit.cells.set_18.Set18Item

class Set18ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set18Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Nothing is drawn while item is null. A click passes the drawn item to onItemClick, or is
        // ignored when no listener is set.
        item?.let { item ->
            Set18Component(
                item = item,
                index = index,
                onClick = {
                    onItemClick?.invoke(item)
                }
            )
        }
    }
}

/*
 * Hosts a Compose cell inside a classic Android view. The base class supplies the bound item, its
 * index and the click listener. CellContent passes them to Set24Component.
 */
package com.albevo.core.ui_kit.cells.set_24.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_24.Set24Component
import com.albevo.core.ui_kit.cells.set_24.Set24Item

class Set24ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractCellComposeView<Set24Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Nothing is drawn while no item is bound. The click lambda is remembered against this
        // view and the item, so it is rebuilt only when a different item is bound.
        item?.let { item ->
            Set24Component(
                item = item,
                index = index,
                // Always reports the bound item, not the lambda argument
                onClick = remember(this, item) { { _: Set24Item -> onItemClick?.invoke(item) } },
            )
        }
    }
}

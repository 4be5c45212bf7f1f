/*
 * Renders Set20th2Component inside a view-based cell: the base class supplies the bound item,
 * index and click listener, and CellContent draws the component from them.
 */
package com.albevo.core.ui_kit.cells.set_20_2.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Item
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Component

class Set20th2ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set20th2Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // With no item bound nothing is drawn; the remembered click lambda is rebuilt only when
        // this view or the item changes, and forwards the bound item to onItemClick.
        item?.let { item ->
            Set20th2Component(
                item = item,
                index = index,
                onClick = remember(this, item) {
                    { _: Set20th2Item -> onItemClick?.invoke(item) }
                }
            )
        }
    }

}

/*
 * Wraps Set20th1Cell in a View so the cell can be used in View layouts; renderContent reads the
 * item, index and click listener held by CellComposeView.
 */
package com.albevo.core.ui_kit.cells.set_20_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Cell
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Item

class Set20th1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set20th1Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // The local copy lets the null check smart-cast it; with no item nothing is drawn.
        val item = item
        if (item != null) {
            Set20th1Cell(
                item,
                index,
                onClick = {
                    onItemClick?.invoke(item)
                }
            )
        }
    }
}

/*
 * Bridges the view-based cell container to the Set4Component composable, handing it the bound
 * item, its index and a click handler that reports that item to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_4.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_4.Set4Component
import com.albevo.core.ui_kit.cells.set_4.Set4Item

class Set4ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set4Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Without a bound item, nothing is rendered.
        val data = item ?: return
        val currentIndex = index
        Set4Component(
            data,
            currentIndex,
            remember(this, data) {
                { _: Set4Item ->
                    onItemClick?.invoke(data)
                }
            }
        )
    }
}

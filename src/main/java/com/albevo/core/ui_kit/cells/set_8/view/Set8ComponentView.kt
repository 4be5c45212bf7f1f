/*
 * Hosts a Set8Cell inside an Android view, feeding it the base class's item and index and passing
 * its clicks to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_8.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_8.Set8Cell
import com.albevo.core.ui_kit.cells.set_8.Set8Item

class Set8ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractCellComposeView<Set8Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // A null item draws nothing.
        val cell = item ?: return
        Set8Cell(
            item = cell,
            index = index,
            onClick = remember(this, cell) { { _: Set8Item -> onItemClick?.invoke(cell) } },
        )
    }
}

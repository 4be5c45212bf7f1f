/*
 * Bridges the view-based cell base class to the Set10Cell composable: the base class holds item,
 * index and onItemClick, and CellContent reads them when it composes.
 */
package com.albevo.core.ui_kit.cells.set_10.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_10.Set10Item
import com.albevo.core.ui_kit.cells.set_10.Set10Cell

/**
 * The cell view hosts Set10Cell and passes along its item, index and click callback.
 */
class Set10ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractCellComposeView<Set10Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Nothing is drawn while item is null, and a null onItemClick makes a click do nothing.
        item?.let { cellItem ->
            Set10Cell(
                item = cellItem,
                index = index,
                onClick = { onItemClick?.invoke(cellItem) },
            )
        }
    }
}

package com.albevo.core.ui_kit.cells.set_6_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item

/**
 * View-based wrapper around [Set6th1Cell].
 *
 * Besides the item click inherited from the base view, it exposes
 * an additional [onEndIconClick] callback for the trailing icon.
 */
class Set6th1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set6th1Item>(context, attrs, defStyleAttr) {

    /** Optional callback fired when the trailing icon button is clicked. */
    var onEndIconClick: ((Set6th1Item) -> Unit)? = null

    /**
     * Reads the current item, index and callbacks on each composition, so the host can reassign
     * them without rebuilding the view.
     */
    @Composable
    override fun renderContent() {
        // Nothing is drawn while no item is bound. The lambdas capture the bound item, not a later
        // one.
        item?.let { currentItem ->
            Set6th1Cell(
                item = currentItem,
                index = index,
                onClick = { onItemClick?.invoke(currentItem) },
                onLongClick = { onEndIconClick?.invoke(currentItem) }
            )
        }
    }
}

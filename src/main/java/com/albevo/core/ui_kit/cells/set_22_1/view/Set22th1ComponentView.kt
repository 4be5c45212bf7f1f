package com.albevo.core.ui_kit.cells.set_22_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Component
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Item

/**
 * Android view that hosts [Set22th1Component] for the bound [Set22th1Item].
 *
 * Clicks on the component are forwarded to the view's item click listener
 * together with the bound item.
 */
class Set22th1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set22th1Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // The item is read once into a local so the null check and the click lambda both use the
        // same snapshot.
        val component = item

        // Nothing is rendered until an item is bound; the view stays empty.
        if (component != null) {
            val idx = index
            Set22th1Component(
                item = component,
                index = idx,
                onClick = { onItemClick?.invoke(component) },
            )
        }
    }
}

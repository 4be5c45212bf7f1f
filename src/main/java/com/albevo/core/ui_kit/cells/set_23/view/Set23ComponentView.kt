/*
 * Shows a Set23Cell inside a classic Android view. renderContent draws the cell from the inherited
 * item and index, and it forwards clicks to onItemClick.
 */
package com.albevo.core.ui_kit.cells.set_23.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_23.Set23Cell
import com.albevo.core.ui_kit.cells.set_23.Set23Item

class Set23ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellComposeView<Set23Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // Nothing is drawn until an item is bound. The local val also gives the click lambda a
        // non-null capture.
        val popularProduct = item ?: return
        Set23Cell(
            item = popularProduct,
            index = index,
            onClick = { onItemClick?.invoke(popularProduct) }
        )
    }
}

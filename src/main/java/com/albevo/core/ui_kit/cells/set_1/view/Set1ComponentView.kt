/*
 * Shows Set1Cell inside a classic Android view: CellComposeView supplies the bound item, its index
 * and the click callback, and renderContent hands them on each composition.
 */
package com.albevo.core.ui_kit.cells.set_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_1.Set1Cell
import com.albevo.core.ui_kit.cells.set_1.Set1Item

class Set1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CellComposeView<Set1Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // Nothing is drawn while no item is bound, so a null item ends the composition early.
        val item = item ?: return
        // The click always reports the item this view is currently bound to.
        Set1Cell(
            item,
            index,
            { onItemClick?.invoke(item) },
        )
    }

}

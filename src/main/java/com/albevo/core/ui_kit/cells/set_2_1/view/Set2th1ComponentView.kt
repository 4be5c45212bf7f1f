/*
 * Hosts a Compose cell inside a classic Android view: CellContent draws Set2th1Component from the
 * inherited item and index, and forwards its clicks to onItemClick with that item.
 */
package com.albevo.core.ui_kit.cells.set_2_1.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Item
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Component

class Set2th1ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractCellComposeView<Set2th1Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // With no item set, nothing is drawn; the local copy passes the non-null item to both the
        // component and the click lambda.
        val item = item ?: return
        val index = index
        Set2th1Component(
            item = item,
            index = index,
            onClick = {
                onItemClick?.invoke(item)
            },
        )
    }
}

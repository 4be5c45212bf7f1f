/*
 * Hosts Set13Component inside a view class built on AbstractCellComposeView. The base class
 * supplies the item, index and onItemClick that CellContent reads.
 */
package com.albevo.core.ui_kit.cells.set_13.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_13.Set13Item
import com.albevo.core.ui_kit.cells.set_13.Set13Component

/**
 * Compose view that shows one Set13Item as a Set13Component and forwards clicks to onItemClick.
 */
class Set13ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set13Item>(context, attrs, defStyleAttr) {
    @Composable
    override fun CellContent() {

        // Nothing is drawn while item is null. The click lambda captures the non-null item, so
        // onItemClick receives the item that was shown when this composed.
        item?.let { item ->
            Set13Component(
                item = item, index = index, onClick = { onItemClick?.invoke(item) },
            )
        }
    }

}

/*
 * Shows the Set19 cell inside an Android view. It renders Set19Component from the item and index
 * held by AbstractCellComposeView and passes taps to that view's onItemClick listener.
 */
package com.albevo.core.ui_kit.cells.set_19.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.AbstractCellComposeView
import com.albevo.core.ui_kit.cells.set_19.Set19Component
import com.albevo.core.ui_kit.cells.set_19.Set19Item

class Set19ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCellComposeView<Set19Item>(context, attrs, defStyleAttr) {

    @Composable
    override fun CellContent() {
        // Nothing is drawn while no item is bound.
        val item = item ?: return

        Set19Component(
            item = item,
            index = index,
            // Always reports the bound item, whatever the component passes back
            onClick = { onItemClick?.invoke(item) }
        )
    }
}

/*
 * Hosts the Set17 cell composable inside a view. Each render reads the bound item and index from
 * the base view and forwards clicks to its item-click callback.
 */
package com.albevo.core.ui_kit.cells.set_17.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.cells.base.CellComposeView
import com.albevo.core.ui_kit.cells.set_17.Set17Component
import com.albevo.core.ui_kit.cells.set_17.Set17Item

class Set17ComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CellComposeView<Set17Item>(context, attrs, defStyle) {

    @Composable
    override fun renderContent() {
        // Reading the property once into a local lets the null check smart-cast it, and the click
        // lambda keeps this same item.
        val item = item
        if (item != null) {
            Set17Component(
                item = item,
                dividerPosition = index,
                onClick = {
                    onItemClick?.invoke(item)
                }
            )
        }

    }

}

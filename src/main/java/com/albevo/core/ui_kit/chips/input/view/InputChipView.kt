/*
 * Puts a Compose input chip inside the classic View hierarchy: the base class supplies the current
 * item and click callback, and renderContent draws an InputChip from them whenever Compose
 * recomposes.
 */
package com.albevo.core.ui_kit.chips.input.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.albevo.core.ui_kit.chips.AbstractChipComposeView
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.core.ui_kit.chips.input.InputChip

class InputChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): AbstractChipComposeView<InputChipItem>(
    context = context,
    attributeSet = attrs,
    defStyleAttr = defStyleAttr,
) {

    @Suppress("FunctionName")
    @Composable
    override fun renderContent() {
        // Draws nothing while item is null; each click passes the clicked item to onItemClick, or
        // is dropped if no callback is set.
        item?.let { item ->
            InputChip(item = item, onClick = { clicked -> onItemClick?.invoke(clicked) })
        }
    }
}

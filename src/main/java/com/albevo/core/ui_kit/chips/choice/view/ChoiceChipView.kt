/*
 * Shows a ChoiceChipItem inside a view by composing a ChoiceChip from the current item and passing
 * its clicked item on to onItemClick.
 */
package com.albevo.core.ui_kit.chips.choice.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.chips.AbstractChipComposeView
import com.albevo.core.ui_kit.chips.choice.ChoiceChip
import com.albevo.core.ui_kit.chips.choice.ChoiceChipItem

class ChoiceChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractChipComposeView<ChoiceChipItem>(context, attrs, defStyle) {

    @Composable
    override fun renderContent() {
        // Draws nothing while item is null, and a click is dropped if no onItemClick is set.
        item?.let { chipItem ->
            ChoiceChip(
                item = chipItem,
                onClick = { clicked ->
                    onItemClick?.invoke(clicked)
                }
            )
        }
    }
}

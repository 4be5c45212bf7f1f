/*
 * Lets a view-based layout host the Compose suggestion chip: the inherited compose view calls
 * renderContent, which draws the current item and passes its clicks to the inherited click
 * callback.
 */
package com.albevo.core.ui_kit.chips.suggestion.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.chips.AbstractChipComposeView
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChip
import com.albevo.core.ui_kit.chips.suggestion.SuggestionChipItem

class SuggestionChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractChipComposeView<SuggestionChipItem>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // A null item draws nothing, so the view stays empty until an item is present.
        item?.let {
            SuggestionChip(
                it,
                onClick = { clickedItem: SuggestionChipItem ->
                    onItemClick?.invoke(clickedItem)
                }
            )
        }
    }
}

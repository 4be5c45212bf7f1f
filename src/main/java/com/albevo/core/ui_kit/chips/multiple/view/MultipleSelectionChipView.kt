/*
 * Renders the view's current MultipleSelectionChipItem with drawChip, and passes chip clicks on to
 * onItemClick.
 */
package com.albevo.core.ui_kit.chips.multiple.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.albevo.core.ui_kit.chips.AbstractChipComposeView
import com.albevo.core.ui_kit.chips.multiple.MultipleSelectionChipItem
import com.albevo.core.ui_kit.chips.multiple.drawChip

/**
 * Chip view that shows its current item as a multiple-selection chip.
 */
class MultipleSelectionChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractChipComposeView<MultipleSelectionChipItem>(context, attrs, defStyleAttr) {

    @Composable
    override fun renderContent() {
        // Copying item into a local lets the null check smart-cast it, so drawChip gets the same
        // value that was checked.
        val item = item
        if (item != null) {
            // Clicks are ignored while onItemClick is null.
            drawChip(
                item,
                { clickedChip -> onItemClick?.invoke(clickedChip) }
            )
        }
    }
}

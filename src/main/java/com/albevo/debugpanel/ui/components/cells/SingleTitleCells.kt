/*
 * Supplies a debug-panel cell section holding a single Set22th1Item row, which Set22th1Component
 * renders. Title and dialog strings are read from string resources through the inherited
 * getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Item
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Component

class SingleTitleCells : LanguagePickerCell() {

    override fun getTitle() = getString(StringRes.singleTitleCellsTitle)

    override fun getDialogTitle() = getString(StringRes.singleTitleCellsDialogTitle)

    override fun getDialogMessage() = getString(StringRes.singleTitleCellsDialogMessage)

    /**
     * The trailing null is a positional argument. Kotlin accepts it after the named ones only
     * because each named argument sits in its own position, so the null fills the fifth parameter
     * of Set22th1Item.
     */
    private val items = mutableStateListOf(
        Set22th1Item(
            title = ResourceHolder.StrRes(StringRes.sampleItemTitle),
            titleColorRes = ColorRes.itemTitle,
            caption = ResourceHolder.StrRes(StringRes.sampleSubItemTitle),
            iconRes = ColorRes2.subItemTitle,
            null
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // With a single item in the list, index is always 0.
        items.forEachIndexed { index, item ->
            Set22th1Component(
                item = item,
                index = index,
                onClick = { _ ->

                }
            )
        }
    }
}

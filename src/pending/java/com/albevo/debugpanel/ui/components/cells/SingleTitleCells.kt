package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22_1.Set22Item1
import com.albevo.core.ui_kit.cells.set_22_1.RenderItem

/**
 * Debug panel entry showing a single Set22Item1 sample with a title and a sub-title, both taken
 * from string resources rather than literal text.
 */
class SingleTitleCells : LanguagePickerCell() {

    override val title: String
        get() = getString(StringRes.singleTitleCellsTitle)

    override val dialogTitle: String
        get() = getString(StringRes.singleTitleCellsDialogTitle)

    override val dialogMessage: String
        get() = getString(StringRes.singleTitleCellsDialogMessage)

    /**
     * The last Set22Item1 argument is passed by position as null, after the named arguments, so it
     * depends on the constructor's parameter order.
     */
    private val items = mutableStateListOf(
        Set22Item1(
            itemTitleCharSequence = ResourceHolder.StrRes(StringRes.sampleItemTitle),
            itemTitleColor = ColorRes.itemTitle,
            subItemTitleCharSequence = ResourceHolder.StrRes(StringRes.sampleSubItemTitle),
            subItemTitleColor = ColorRes2.subItemTitle,
            null
        )
    )

    /**
     * Renders the single sample at index 0; the plus-stepper callback is a no-op.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            RenderItem(
                item = item,
                index = index,
                onStepperPlus = { _ ->

                }
            )
        }
    }
}

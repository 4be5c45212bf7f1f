/*
 * Shows a cell with two checkable Set10 rows whose whole list is held in one state value. Each tap
 * builds a new list through updateSelection and assigns it, which triggers recomposition. Titles
 * and dialog texts come from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_10.Set10Cell
import com.albevo.core.ui_kit.cells.set_10.Set10Item
import app.ui.ids2.StringRes

class ExtraChickenCell : LanguagePickerCell() {
    /**
     * Both rows share a title and start unchecked and enabled. Only the second shows a price
     * caption.
     */
    private var items by mutableStateOf(
        listOf(
            Set10Item(
                title = ResourceHolder.Str("Extra Chicken Breasts"),
                caption = null,
                checkableState = CheckableState(isChecked = false, isEnabled = true),
            ),
            Set10Item(
                title = ResourceHolder.Str("Extra Chicken Breasts"),
                caption = ResourceHolder.Str("+50 QR"),
                checkableState = CheckableState(isChecked = false, isEnabled = true),
            ),
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set10Cell(item, index, {
                // updateSelection decides which rows end up checked. The lambda only tells it how
                // to copy a row with a given checked flag.
                items = items.updateSelection(index) { toTransform, checked ->
                    toTransform.copy(checkableState = toTransform.checkableState.copy(isChecked = checked))
                }
            })
        }
    }

    override fun getTitle() = getString(StringRes.extraChickenTitle)
    override fun getDialogTitle() = getString(StringRes.extraChickenDialogTitle)
    override fun getDialogMessage() = getString(StringRes.extraChickenDialogMessage)
}

/*
 * Shows a two-row country checklist, UAE and Qatar, built from Set2th1 cells, with Qatar checked
 * at start. The rows live in one Compose state value that CellContent reads to draw each row. A
 * row's toggle callback goes through onCellToggled, which swaps in the list returned by
 * updateSelection, using toggleChecked as the per-item transform, so the cells recompose. Title
 * and dialog texts come from string resources through the inherited getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Item
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Component
import app.ui.ids2.StringRes

class CountryListCells : LanguagePickerCell() {

    /**
     * The list is immutable inside a state holder, so any change must assign a new list; editing
     * an item in place would not be observed.
     */
    private var cellsState by mutableStateOf(
        listOf(
            Set2th1Item(
                title = ResourceHolder.Str("UAE"),
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = false,
                )
            ),
            Set2th1Item(
                title = ResourceHolder.Str("Qatar"),
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = true,
                ),
                showTopDivider = true,
            )
        )
    )

    private fun onCellToggled(index: Int, it: Set2th1Item) {
        cellsState = cellsState.updateSelection(index, this::toggleChecked)
    }

    /**
     * Returns a copy whose checkable state differs only in isChecked, so isEnabled, title and
     * divider stay as they were; for example, Qatar copied with checked = false still shows its
     * top divider.
     */
    private fun toggleChecked(toTransform: Set2th1Item, checked: Boolean): Set2th1Item {
        return toTransform.copy(
            checkableState = toTransform.checkableState.copy(isChecked = checked)
        )
    }

    @Composable
    override fun ColumnScope.CellContent() {
        for ((index, item) in cellsState.withIndex()) {
            // The index given to the component is the same one captured by the callback, so each
            // toggle refers to the row that drew it.
            Set2th1Component(item, index, { onCellToggled(index, it) })
        }
    }

    override fun getDialogMessage() = getString(StringRes.countryListDialogMessage)

    override fun getTitle() = getString(StringRes.countryListTitle)

    override fun getDialogTitle() = getString(StringRes.countryListDialogTitle)
}

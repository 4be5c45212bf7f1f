package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2_1.CheckableItem
import com.albevo.core.ui_kit.cells.set_2_1.checkableCell
import app.ui.ids2.StringRes

/**
 * Same two-country toggle demo as the Set2 variant, built with the checkable cell.
 */
class CountryListCells : LanguagePickerCell() {

    /**
     * Whole-list state: any update must assign a new list for Compose to pick it up.
     */
    private var cellsState by mutableStateOf(
        listOf(
            CheckableItem(
                titleRes = ResourceHolder.Str("UAE"),
                checkableState = CheckableState(
                    isCheckable = true,
                    isChecked = false,
                )
            ),
            CheckableItem(
                titleRes = ResourceHolder.Str("Qatar"),
                checkableState = CheckableState(
                    isCheckable = true,
                    isChecked = true,
                ),
                showTopDivider = true,
            )
        )
    )

    private fun onCellToggled(index: Int, it: CheckableItem) {
        // updateSelection receives the current list and the tapped index; the result replaces the
        // state.
        cellsState = updateSelection(cellsState, index, this::toggleChecked)
    }

    /**
     * Copies the nested checkable state too, leaving the original item unchanged.
     */
    private fun toggleChecked(toTransform: CheckableItem, checked: Boolean): CheckableItem {
        return toTransform.copy(
            checkableState = toTransform.checkableState.copy(isChecked = checked)
        )
    }

    @Composable
    override fun ColumnScope.CellContent() {
        for ((index, item) in cellsState.withIndex()) {
            // The lambda captures index, so the toggle goes to this row.
            checkableCell(item, index) { onCellToggled(index, it) }
        }
    }

    override val dialogMessage
        get() = getString(StringRes.countryListDialogMessage)

    override val title
        get() = getString(StringRes.countryListTitle)

    override val dialogTitle
        get() = getString(StringRes.countryListDialogTitle)
}

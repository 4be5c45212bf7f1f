/*
 * Shows a two-row country toggle list, UAE and Qatar, built from Set2 cells that also carry an
 * icon resource; Qatar starts checked. The rows are held in one Compose state value, and
 * CellContent draws one component per entry. Each row's callback calls onCellToggled, which
 * replaces the whole list with the result of updateSelection, using toggleChecked as the
 * transform, and that assignment makes the cells recompose. Title and dialog texts come from
 * string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2.Set2Component
import com.albevo.core.ui_kit.cells.set_2.Set2Item
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class CountryToggleCells : LanguagePickerCell() {

    /**
     * Each item pairs a literal title with an icon resource; only the second row sets
     * showTopDivider, which puts the divider between the two rows.
     */
    private var cellsState by mutableStateOf(
        listOf(
            Set2Item(
                title = ResourceHolder.Str("UAE"),
                iconRes = ColorRes2.uae,
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = false,
                )
            ),
            Set2Item(
                title = ResourceHolder.Str("Qatar"),
                iconRes = ColorRes2.qatar,
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = true,
                ),
                showTopDivider = true,
            )
        )
    )

    private fun onCellToggled(index: Int, it: Set2Item) {
        // The index and toggleChecked are handed to updateSelection, and its result becomes the
        // new list; assigning the delegated property is what triggers recomposition.
        cellsState = cellsState.updateSelection(index, this::toggleChecked)
    }

    private fun toggleChecked(toTransform: Set2Item, checked: Boolean): Set2Item {
        // Only isChecked changes, taken from the flag passed in; the icon, title and enabled state
        // are carried over unchanged.
        return toTransform.copy(
            checkableState = toTransform.checkableState.copy(isChecked = checked)
        )
    }

    @Composable
    override fun ColumnScope.CellContent() {
        for ((index, item) in cellsState.withIndex()) {
            Set2Component(item, index, { onCellToggled(index, it) })
        }
    }

    override fun getDialogMessage() = getString(StringRes.countryToggleDialogMessage)

    override fun getTitle() = getString(StringRes.countryToggleTitle)

    override fun getDialogTitle() = getString(StringRes.countryToggleDialogTitle)
}

/*
 * Supplies a LanguagePickerCell section that shows three cutlery rows with Set16Component and
 * reads its section and dialog strings from resources. The rows live in a snapshot state list, so
 * a click that replaces a row recomposes the section with the new chip state.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_16.Set16Component
import com.albevo.core.ui_kit.cells.set_16.Set16Item
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.debugpanel.R

class CutleryCellsSection : LanguagePickerCell() {
    /**
     * There are three variants. The first has an unselected EDIT chip labelled Change. The second
     * has a selected EDIT chip labelled 1 set and a top divider. The third has a CANCEL chip, a
     * centred icon and a top divider.
     */
    private val items = mutableStateListOf(
        Set16Item(
            title = ResourceHolder.Str("Cutlery"),
            caption = ResourceHolder.Str("You’ve selected the number of cutlery sets"),
            inputChipItem = InputChipItem(
                label = ResourceHolder.Str("Change"),
                type = InputChipItem.Type.EDIT,
                isSelected = false,
            ),
            iconRes = R.drawable.ic_cutlery,
        ),
        Set16Item(
            title = ResourceHolder.Str("Cutlery"),
            caption = ResourceHolder.Str("You’ve selected the number of cutlery sets"),
            inputChipItem = InputChipItem(
                label = ResourceHolder.Str("1 set"),
                type = InputChipItem.Type.EDIT,
                isSelected = true,
            ),
            iconRes = R.drawable.ic_cutlery,
            showTopDivider = true,
        ),
        Set16Item(
            title = ResourceHolder.Str("Cutlery"),
            caption = ResourceHolder.Str("You’ve selected the number of cutlery sets"),
            inputChipItem = InputChipItem(
                label = ResourceHolder.Str("Change"),
                type = InputChipItem.Type.CANCEL,
                isSelected = false,
            ),
            iconAlignment = Alignment.Center,
            iconRes = R.drawable.ic_cutlery,
            showTopDivider = true,
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // A click swaps in a copy of the row with isSelected inverted. For example, the second row
        // starts true, becomes false after one click and true again after another. Each
        // recomposition hands the click handler the current item, so repeated clicks keep
        // toggling.
        items.forEachIndexed { index, item ->
            Set16Component(item, position = index, onClick = {
                items[index] = item.copy(inputChipItem = item.inputChipItem.copy(isSelected = !item.inputChipItem.isSelected))
            })
        }
    }

    override fun getTitle(): String = getString(R.string.cutlery_cells_title)
    override fun getDialogTitle(): String = getString(R.string.cutlery_cells_dialog_title)
    override fun getDialogMessage(): String = getString(R.string.cutlery_cells_dialog_message)
}

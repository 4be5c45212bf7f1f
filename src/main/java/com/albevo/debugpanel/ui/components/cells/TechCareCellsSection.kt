/*
 * Supplies a LanguagePickerCell section with two Set24Component rows and reads its title and
 * dialog strings from resources. The click handlers are empty, so the rows never change.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_24.Set24Item
import com.albevo.core.ui_kit.cells.set_24.Set24Component
import com.albevo.debugpanel.R

class TechCareCellsSection : LanguagePickerCell() {
    /**
     * The first row has no caption, while the second adds one along with a top divider.
     */
    private val cells = mutableStateListOf(
        Set24Item(
            title = ResourceHolder.Str("Technical Care Center"),
            caption = null,
        ),
        Set24Item(
            title = ResourceHolder.Str("Technical Care Center"),
            caption = ResourceHolder.Str("Today, within 45 min"),
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each row's list index is passed to Set24Component as index.
        cells.forEachIndexed { index, item ->
            Set24Component(item, index = index, onClick = {})
        }
    }

    override fun getTitle(): String = getString(R.string.tech_care_cells_title)
    override fun getDialogTitle(): String = getString(R.string.tech_care_cells_dialog_title)
    override fun getDialogMessage(): String = getString(R.string.tech_care_cells_dialog_message)
}

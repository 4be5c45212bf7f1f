/*
 * Renders two fixed Set24 rows in a cell bottom sheet to show the component with and without a
 * caption. CellContent draws them in list order with no-op click handlers, and the getters supply
 * the sheet's strings from resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_24.Set24Component
import com.albevo.core.ui_kit.cells.set_24.Set24Item

import resources.R

class Set24ComponentSheet : BaseCellBottomSheetFragment() {
    private val cells = mutableStateListOf(
        Set24Item(
            title = ResourceHolder.Str("Technical Care Center"),
            caption = null,
        ),
        Set24Item(
            title = ResourceHolder.Str("Technical Care Center"),
            caption = ResourceHolder.Str("Today, within 45 min"),
            showTopDivider = true,
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each component gets its item together with its position in the list.
        cells.forEachIndexed { index, data ->
            Set24Component(
                item = data,
                index = index,
                onClick = { },
            )
        }
    }

    override fun getSubtitle() = getString(R.string.cells_set_24)

    override fun getSectionTitle() = getString(R.string.cells_set_24_example)

    override fun getTitle() = getString(R.string.cells_set_24_title)
}

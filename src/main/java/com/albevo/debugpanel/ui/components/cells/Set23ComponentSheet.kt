/*
 * Shows a fixed sample list of Set23 cells in a cell bottom sheet: three location rows, one with a
 * title and both captions, one without the second caption and one without the title. CellContent
 * draws each row in list order, and the three getters supply the sheet's strings from resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_23.Set23Item
import com.albevo.core.ui_kit.cells.set_23.Set23Cell

import resources.R

class Set23ComponentSheet : BaseCellBottomSheetFragment() {
    /**
     * The rows are held in a snapshot state list, so a composition that reads it would redraw if
     * entries were added or removed; nothing here changes it.
     */
    private val cells = mutableStateListOf(
        Set23Item(
            ResourceHolder.StrRes(R.string.label_on_card),
            ResourceHolder.Str("100 Sample Road, Example City"),
            ResourceHolder.Str("Apt 12"),
            R.drawable.ic_location,
            R.color.grey_600
        ),
        Set23Item(
            title = ResourceHolder.StrRes(R.string.label_on_card),
            caption = ResourceHolder.Str("100 Sample Road, Example City"),
            caption2 = null,
            iconRes = R.drawable.ic_location,
            showTopDivider = true,
            iconTint = R.color.grey_600,
        ),
        Set23Item(
            title = null,
            caption = ResourceHolder.Str("100 Sample Road, Example City"),
            caption2 = ResourceHolder.Str("Apt 12"),
            iconRes = R.drawable.ic_location,
            showTopDivider = true,
            iconTint = R.color.grey_600,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each item is drawn with its list position. Taps go to an empty lambda, so the rows do
        // not react.
        cells.forEachIndexed { index, data ->
            Set23Cell(
                item = data,
                index = index,
                onClick = { },
            )
        }
    }

    override fun getSubtitle() = getString(R.string.cells_set_23)

    override fun getSectionTitle() = getString(R.string.cells_example)

    override fun getTitle() = getString(R.string.cells_set_23_site_title)
}

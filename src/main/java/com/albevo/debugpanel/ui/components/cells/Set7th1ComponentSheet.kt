/*
 * Shows three sample Set7th1Item address rows in a debug bottom sheet, with the heading, section
 * title and subtitle read from string resources. The base sheet invokes CellContent inside a
 * column, and CellContent renders each row with its position. The click handler is empty, so
 * tapping the close icon neither removes nor changes a row.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Cell
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Item
import resources.R

@Suppress("Unused")
internal class Set7th1ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * All three rows share the same title and icons and differ only in their captions: the first
     * has both captions, the second has only caption, and the third has none. The second and third
     * set showTopDivider to true, while the first keeps its default.
     */
    private val cells = mutableStateListOf(
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = ResourceHolder.Str("12 Sample Street, Example City"),
            caption2 = ResourceHolder.Str("Flat Number (2nd Level, Example Office)"),
            iconRes = R.drawable.ic_location,
            endIconRes = R.drawable.ic_x_close
        ),
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = ResourceHolder.Str("12 Sample Street, Example City"),
            caption2 = null,
            iconRes = R.drawable.ic_location,
            endIconRes = R.drawable.ic_x_close,
            showTopDivider = true
        ),
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = null,
            caption2 = null,
            iconRes = R.drawable.ic_location,
            endIconRes = R.drawable.ic_x_close,
            showTopDivider = true
        )
    )

    override fun getTitle() = getString(R.string.gbs_dp_set_7_1_heading)

    override fun getSectionTitle() = getString(R.string.gbs_dp_set_7_1_sub_heading)

    override fun getSubtitle() = getString(R.string.gbs_dp_set_7_1_sub_sub_heading)

    @Composable
    override fun ColumnScope.CellContent() {
        // Rows are drawn in list order, and each receives its index, 0 to 2.
        cells.forEachIndexed { index, set7th1Cell ->
            Set7th1Cell(item = set7th1Cell, index = index, onClick = {})
        }
    }
}

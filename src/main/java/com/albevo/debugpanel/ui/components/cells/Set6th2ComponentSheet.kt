/*
 * Shows three fixed sample Set6th2Item rows in a debug bottom sheet, and reads the sheet's
 * heading, section title and subtitle from string resources. The base sheet calls CellContent
 * inside a column. CellContent draws each item with its list position and a click handler that
 * does nothing, so the rows never change after they are created.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Cell
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import resources.R

@Suppress("Unused")
internal class Set6th2ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Each item passes null as its third positional argument. The first row keeps the default
     * showTopDivider while the later two set it to true, and only the third row has no caption.
     */
    private val cells = mutableStateListOf(
        Set6th2Item(
            title = ResourceHolder.Str("Phones"),
            caption = ResourceHolder.Str("Electronics"),
            null,
            endIconRes = R.drawable.ic_phones,
        ),
        Set6th2Item(
            title = ResourceHolder.Str("Apple"),
            caption = ResourceHolder.Str("Electronics"),
            null,
            endIconRes = R.drawable.ic_phones,
            showTopDivider = true
        ),
        Set6th2Item(
            title = ResourceHolder.Str("Tablets"),
            caption = null,
            null,
            endIconRes = R.drawable.ic_phones,
            showTopDivider = true
        )
    )

    override fun getTitle() = getString(R.string.gbs_dp_set_6_2_heading)

    override fun getSectionTitle() = getString(R.string.gbs_dp_set_6_2_sub_heading)

    override fun getSubtitle() = getString(R.string.gbs_dp_set_6_2_sub_sub_heading)

    @Composable
    override fun ColumnScope.CellContent() {
        // Each cell gets its item together with its position, which runs 0, 1, 2 in list order.
        cells.forEachIndexed { index, set6th2Cell ->
            Set6th2Cell(item = set6th2Cell, index = index, onClick = {})
        }
    }
}

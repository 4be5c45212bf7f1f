/*
 * Lists three sample Set7th2Item rows, each with a tinted icon, in a debug bottom sheet whose
 * heading, section title and subtitle come from string resources. Unlike the sibling sheets, it
 * holds the rows as a read-only list inside a mutableStateOf delegate. The base sheet calls
 * CellContent inside a column, and CellContent draws each row with its index and a no-op click
 * handler.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Cell
import resources.R

@Suppress("Unused")
internal class Set7th2ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The property is a val delegated with by, so it only reads the state through getValue.
     * Swapping in a new list would need a var and setValue, because entries of a listOf result
     * cannot be replaced in place.
     */
    private val cells by mutableStateOf(
        listOf(
            Set7th2Item(
                title = ResourceHolder.Str("apple iphone"),
                caption = ResourceHolder.Str("Electronics"),
                iconRes = R.drawable.ic_set_7_2_icon,
                iconTint = R.color.cell_icon_tint
            ),
            Set7th2Item(
                title = ResourceHolder.Str("apple iphone"),
                caption = null,
                iconRes = R.drawable.ic_set_7_2_icon,
                iconTint = R.color.cell_icon_tint,
                showTopDivider = true
            ),
            Set7th2Item(
                title = ResourceHolder.Str("apple pie"),
                caption = ResourceHolder.Str("Grocery"),
                iconRes = R.drawable.ic_set_7_2_icon,
                iconTint = R.color.cell_icon_tint,
                showTopDivider = true
            )
        )
    )

    override fun getTitle() = getString(R.string.gbs_dp_set_7_2_heading)

    override fun getSectionTitle() = getString(R.string.gbs_dp_set_7_2_sub_heading)

    override fun getSubtitle() = getString(R.string.gbs_dp_set_7_2_sub_sub_heading)

    @Composable
    override fun ColumnScope.CellContent() {
        // The first two rows share the title "apple iphone", and only the second omits its
        // caption.
        cells.forEachIndexed { index, cellItem ->
            Set7th2Cell(item = cellItem, index = index,
                onClick = {})
        }
    }
}

/*
 * Shows two sample Set8Item rows with a checkable control in a debug bottom sheet, and reads the
 * heading, section title and subtitle from string resources. The rows live in a snapshot state
 * list. When a row is clicked, CellContent writes a new copy of that row back at the same index,
 * and the change to the list makes Compose redraw the sheet with the flipped checked value.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_8.Set8Cell
import com.albevo.core.ui_kit.cells.set_8.Set8Item
import resources.R

@Suppress("Unused")
internal class Set8ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The first title comes from a string resource with no caption, and the second is a literal
     * with a caption. Both rows start unchecked, and only the second shows a top divider.
     */
    private var cells = mutableStateListOf(
        Set8Item(
            title = ResourceHolder.StrRes(R.string.ygy_screen_send_gift_privately),
            caption = null,
            iconRes = R.drawable.ic_santa,
            checkableState = CheckableState(isChecked = false),
            iconTint = R.color.cell_icon_tint,
        ),
        Set8Item(
            title = ResourceHolder.Str("Remain Anonymous"),
            caption = ResourceHolder.Str("Don’t notify a recepient"),
            iconRes = R.drawable.ic_shades,
            checkableState = CheckableState(isChecked = false),
            iconTint = R.color.cell_icon_tint,
            showTopDivider = true,
        ),
    )

    override fun getTitle() = getString(R.string.gbs_dp_set_8_heading)

    override fun getSectionTitle() = getString(R.string.gbs_dp_set_8_sub_heading)

    override fun getSubtitle() = getString(R.string.gbs_dp_set_8_sub_sub_heading)

    @Composable
    override fun ColumnScope.CellContent() {
        cells.forEachIndexed { position, set8Cell ->
            Set8Cell(item = set8Cell, index = position,
                onClick = {
                    // Flip the checked state of the tapped cell, keeping the rest of its state
                    cells[position] = set8Cell.copy(
                        checkableState = set8Cell.checkableState.copy(
                            isChecked = !set8Cell.checkableState.isChecked
                        )
                    )
                })
        }
    }

}

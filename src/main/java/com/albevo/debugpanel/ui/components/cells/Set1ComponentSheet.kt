/*
 * Demonstrates a selectable list of three Set1Item rows in a bottom sheet, each drawn by Set1Cell.
 * The rows live in a single snapshot state that holds a read-only list. A tap builds a new list
 * through toggleAt and assigns it back, and that reassignment is what makes the cells redraw with
 * the new checked flags.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellIconIds
import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_1.Set1Item
import com.albevo.core.ui_kit.cells.set_1.Set1Cell

/**
 * Demo sheet for SET 1.
 */
class Set1ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * At the start only the second row is checked, and the third row is the only one with
     * isEnabled set to false.
     */
    private var items by mutableStateOf(
        listOf(
            Set1Item(
                title = ResourceHolder.Str("Google Pay"),
                iconRes = CellIconIds.googlePayIcon,
                checkableState = CheckableState(isEnabled = true, isChecked = false),
            ),
            Set1Item(
                title = ResourceHolder.Str("Cash"),
                iconRes = CellIconIds.cashIcon,
                checkableState = CheckableState(isEnabled = true, isChecked = true),
                showTopDivider = true,
            ),
            Set1Item(
                title = ResourceHolder.Str("• •  8002"),
                iconRes = CellIconIds.cardIcon,
                checkableState = CheckableState(isEnabled = false, isChecked = false),
                showTopDivider = true,
            ),
        )
    )

    override fun getSubtitle(): String = getString(CellStringIds.set1Subtitle)
    override fun getSectionTitle(): String = getString(CellStringIds.set1SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.set1Title)

    @Composable
    override fun ColumnScope.CellContent() {
        // Each tap replaces items with the list that toggleAt returns. The transform copies the
        // tapped item with a new CheckableState that keeps isEnabled and takes the checked flag
        // toggleAt supplies. The index is captured per iteration, so each cell targets its own
        // row.
        items.forEachIndexed { index, item ->
            Set1Cell(
                item = item,
                index = index,
                onClick = {
                    items = items.toggleAt(index) { toTransform, checked ->
                        toTransform.copy(checkableState = toTransform.checkableState.copy(isChecked = checked))
                    }
                },
            )
        }
    }
}

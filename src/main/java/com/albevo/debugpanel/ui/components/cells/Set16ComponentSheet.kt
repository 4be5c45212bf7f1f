/*
 * Builds a debug bottom sheet with three Set 16 cells whose input chips differ in text, type and
 * selection. Clicking a cell flips its chip's selection. The click handler writes a modified copy
 * back into the snapshot list, and that write makes Compose redraw CellContent with the new value.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_16.Set16Item
import com.albevo.core.ui_kit.cells.set_16.Set16Component
import com.albevo.core.ui_kit.chips.input.InputChipItem
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet previewing Set 16 cutlery cells.
 * Clicking a cell toggles the selection of its chip.
 */
class Set16ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The third entry passes Alignment.Center by position before the icon id, so that order has to
     * match Set16Item's parameter list. The first entry leaves out showTopDivider and gets the
     * default value.
     */
    private val items = mutableStateListOf(
        // EDIT chip, unselected
        Set16Item(
            ResourceHolder.Str("Cutlery"),
            ResourceHolder.Str("You\u2019ve selected the number of cutlery sets"),
            InputChipItem(ResourceHolder.Str("Change"), InputChipItem.Type.EDIT, false),
            iconRes = CellIconIds.cutleryIcon,
        ),
        // EDIT chip, selected, active
        Set16Item(
            ResourceHolder.Str("Cutlery"),
            ResourceHolder.Str("You\u2019ve selected the number of cutlery sets"),
            InputChipItem(ResourceHolder.Str("1 set"), InputChipItem.Type.EDIT, true),
            iconRes = CellIconIds.cutleryIcon,
            showTopDivider = true,
        ),
        // CANCEL chip with an explicit alignment, active
        Set16Item(
            ResourceHolder.Str("Cutlery"),
            ResourceHolder.Str("You\u2019ve selected the number of cutlery sets"),
            InputChipItem(ResourceHolder.Str("Change"), InputChipItem.Type.CANCEL, false),
            Alignment.Center,
            CellIconIds.cutleryIcon,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The handler builds a new item in which only inputChipItem.isSelected is inverted and
        // stores it at the same index. For example, entry 1 goes from true to false, then back to
        // true on the next click. The item captured here comes from the current composition, and
        // the redraw creates a new lambda that captures the updated item. The handler's own
        // argument is ignored.
        items.forEachIndexed { index, item ->
            Set16Component(
                item,
                index,
                { _ ->
                    items[index] = item.copy(
                        inputChipItem = item.inputChipItem.copy(isSelected = !item.inputChipItem.isSelected)
                    )
                },
            )
        }
    }

    /**
     * This class overrides neither color nor spacing, so both come from the base class.
     */
    override fun getSectionTitle(): String = getString(CellStringIds.sheet16SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.sheet16Title)
    override fun getSubtitle(): String = getString(CellStringIds.sheet16Subtitle)
}

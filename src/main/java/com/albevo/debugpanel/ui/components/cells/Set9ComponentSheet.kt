/*
 * Renders a bottom sheet that demonstrates Set9Component cells, with each cell's checkbox toggled
 * by tapping it. The fragment holds four demo items in a snapshot state list that it owns for its
 * lifetime; the rows mix icon and no-icon layouts, centered and non-centered icons, and top
 * dividers. Header texts come from string resources through the three getter overrides.
 * CellContent draws one component per item and hands it a click lambda that writes a toggled copy
 * back into the list at the same index. Because that write goes through the observable list,
 * Compose redraws the changed row.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder.Str
import com.calleria.ui.ResourceHolder.StrRes
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_9.Set9Component
import com.albevo.core.ui_kit.cells.set_9.Set9Item

/**
 * Overrides the three header getters and the CellContent slot that its base class calls.
 */
class Set9ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Fragment.getString needs the fragment to be attached to a context, so these getters must
     * only be called after attachment.
     */
    override fun getTitle(): String = getString(CellStringIds.SET9_TITLE)
    override fun getSubtitle(): String = getString(CellStringIds.SET9_SUBTITLE)
    override fun getSectionTitle(): String = getString(CellStringIds.SET9_SECTION_TITLE)

    // Demo items whose checkbox toggles on click
    private var cellItems = mutableStateListOf(
        Set9Item(
            title = StrRes(CellStringIds.DEMO_CELL_TITLE),
            caption = StrRes(CellStringIds.DEMO_CELL_SUBTITLE, NumberFormatUtil.formatInteger(7)),
            iconRes = CellIconIds.ic_cell_demo_start_icon,
            iconTint = CellColorIds.cellIconTint,
            checkableState = CheckableState(
                isChecked = false
            )
        ),
        Set9Item(
            title = StrRes(CellStringIds.DEMO_CELL_TITLE),
            caption = StrRes(CellStringIds.DEMO_CELL_SUBTITLE, NumberFormatUtil.formatInteger(7)),
            iconRes = null,
            checkableState = CheckableState(
                isChecked = false
            ),
            showTopDivider = true
        ),
        Set9Item(
            title = Str("Keep my identity secret"),
            caption = Str("The recipient will not know you are the sender of the gift"),
            iconRes = CellIconIds.ic_cell_demo_start_icon,
            iconTint = CellColorIds.cellIconTint,
            isIconCentered = false,
            checkableState = CheckableState(
                isChecked = false
            ),
            showTopDivider = true
        ),
        Set9Item(
            title = Str("Keep my identity secret"),
            caption = Str("The recipient will not know you are the sender of the gift"),
            iconRes = null,
            isIconCentered = false,
            checkableState = CheckableState(
                isChecked = false
            ),
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Items are drawn in list order, and the index passed in is the position that the click
        // handler later overwrites; the list is never resized here, so indices 0 to 3 stay valid.
        cellItems.forEachIndexed { index, item ->
            Set9Component(
                item,
                index,
                {
                    // The lambda uses the item captured in this pass. For example, if index 1 is
                    // unchecked, a click stores a copy with isChecked true at index 1.
                    // Recomposition then captures that new item, so the next click sets it back to
                    // false.
                    cellItems[index] = item.copy(
                        checkableState = item.checkableState.copy(
                            isChecked = !item.checkableState.isChecked
                        )
                    )
                }
            )
        }
    }
}

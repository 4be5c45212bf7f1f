/*
 * Shows two country rows, each with a flag icon, a dial-code value and a checkable state, and a
 * tap changes the tapped row's checked state. The sheet's title, subtitle and section title are
 * looked up from CellStringIds. The rows live in one Compose state holding an immutable list:
 * CellContent reads it, and each click assigns a rebuilt list, which makes Compose redraw.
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
import com.albevo.core.ui_kit.cells.set_3.Set3Component
import com.albevo.core.ui_kit.cells.set_3.Set3Item
import app.ui.icon.IconItem

class Set3ComponentSheet : BaseCellBottomSheetFragment() {

    override fun getTitle(): String = getString(CellStringIds.set3Title)

    override fun getSubtitle(): String = getString(CellStringIds.set3Subtitle)

    override fun getSectionTitle(): String = getString(CellStringIds.set3SectionTitle)

    /**
     * The list inside mutableStateOf is read-only, so a change is seen only when a whole new list
     * is assigned. Click handlers must replace the list rather than edit items. Both rows start
     * enabled, the first unchecked and the second checked.
     */
    private var items by mutableStateOf(
        listOf(
            Set3Item(
                title = ResourceHolder.Str("UAE"),
                iconItem = IconItem(CellIconIds.iconUae),
                value = ResourceHolder.Str("+876"),
                checkableState = CheckableState(isEnabled = true, isChecked = false)
            ),
            Set3Item(
                title = ResourceHolder.Str("Qatar"),
                iconItem = IconItem(CellIconIds.iconQatar),
                value = ResourceHolder.Str("+765"),
                checkableState = CheckableState(isEnabled = true, isChecked = true),
                showTopDivider = true
            )
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each click closure captures the index of the row it was drawn for, so toggleAt targets
        // that row even after the list is replaced.
        items.forEachIndexed { index, item ->
            Set3Component(
                item = item,
                index = index,
                onClick = {
                    // Replace the row at this index with a copy carrying the new checked state
                    items = items.toggleAt(index) { toTransform, checked ->
                        toTransform.copy(
                            checkableState = toTransform.checkableState.copy(isChecked = checked)
                        )
                    }
                }
            )
        }
    }
}

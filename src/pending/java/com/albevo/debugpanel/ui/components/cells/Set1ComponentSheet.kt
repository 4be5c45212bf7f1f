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
import com.albevo.core.ui_kit.cells.set_1.set1Component

/**
 * Demo sheet for SET 1.
 */
class Set1ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The whole list sits in one state holder and is replaced on every change, so a new list
     * instance must be assigned for Compose to see an update.
     */
    private var items by mutableStateOf(
        listOf(
            Set1Item(
                text = ResourceHolder.Str("Google Pay"),
                iconStart = CellIconIds.googlePayIcon,
                checkableState = CheckableState(enabled = true, checked = false),
            ),
            Set1Item(
                text = ResourceHolder.Str("Cash"),
                iconStart = CellIconIds.cashIcon,
                checkableState = CheckableState(enabled = true, checked = true),
                centeredVertical = true,
            ),
            Set1Item(
                text = ResourceHolder.Str("• •  8002"),
                iconStart = CellIconIds.cardIcon,
                checkableState = CheckableState(enabled = false, checked = false),
                showIconEnd = true,
                centeredVertical = true,
            ),
        )
    )

    /**
     * Headings come from string resources; the row labels are literal demo strings.
     */
    override fun getSubtitle(): String = getString(CellStringIds.set1Subtitle)
    override fun getSectionTitle(): String = getString(CellStringIds.set1SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.set1Title)

    /**
     * Each row gets its position so a click can find which item to change.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        // A click rebuilds the list through toggleAt and assigns it back, so the row redraws. Only
        // the checked flag is changed inside checkableState; enabled is kept as it was. The third
        // row starts with enabled = false.
        items.forEachIndexed { index, item ->
            set1Component(
                item = item,
                index = index,
                onClick = {
                    items = toggleAt(items, index) { toTransform, checked ->
                        toTransform.copy(checkableState = toTransform.checkableState.copy(checked = checked))
                    }
                },
            )
        }
    }
}

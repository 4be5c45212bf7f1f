/*
 * Lists two Set10Cell rows and changes a row's checked state when it is tapped. The rows sit in a
 * read-only list held by a Compose state property. CellContent reads that property, and each click
 * reassigns the whole list, which recomposes the rows. The header texts come from string
 * resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_10.Set10Item
import com.albevo.core.ui_kit.cells.set_10.Set10Cell
import resources.CellStringIds

class Set10ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Both rows start enabled and unchecked. The second differs only by its caption and a top
     * divider, so the sheet presents both variants.
     */
    private var items by mutableStateOf(
        listOf(
            Set10Item(
                title = ResourceHolder.Str("Extra Chicken Breasts"),
                caption = null,
                checkableState = CheckableState(isEnabled = true, isChecked = false),
            ),
            Set10Item(
                title = ResourceHolder.Str("Extra Chicken Breasts"),
                caption = ResourceHolder.Str("+50 QR"),
                checkableState = CheckableState(isEnabled = true, isChecked = false),
                showTopDivider = true,
            ),
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The click handler passes toggleAt the index and a lambda that copies the item with the
        // given checked value into its checkableState. Assigning the result back to items is the
        // state write that triggers recomposition, since a plain List cannot change in place.
        items.forEachIndexed { index, item ->
            Set10Cell(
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

    override fun getTitle(): String = getString(CellStringIds.set10_title)
    override fun getSubtitle(): String = getString(CellStringIds.set10_description)
    override fun getSectionTitle(): String = getString(CellStringIds.set10_section_title)
}

/*
 * Supplies a debug bottom sheet that draws a single Set22th1Item through Set22th1Component. Its
 * title, caption, color and icon all come from resource IDs rather than literal strings, and its
 * click handler does nothing.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Component
import com.albevo.core.ui_kit.cells.set_22_1.Set22th1Item
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet showcasing the SET_22th1 cell component with a single item.
 */
class Set22th1ComponentSheet : BaseCellBottomSheetFragment() {
    override fun getTitle(): String = getString(CellStringIds.SET22TH1_TITLE)
    override fun getSubtitle(): String = getString(CellStringIds.SET22TH1_SUBTITLE)
    override fun getSectionTitle(): String = getString(CellStringIds.SET22TH1_SECTION_TITLE)

    /**
     * Unlike the literal strings in the sibling sheets, the title and caption here are StrRes
     * references. The trailing null is passed positionally, so it binds to the constructor
     * parameter that follows iconRes.
     */
    private val statusItems =
        mutableStateListOf(
            // Basic item
            Set22th1Item(
                title = ResourceHolder.StrRes(CellStringIds.ITEM_TITLE),
                titleColorRes = CellColorIds.SECONDARY_TEXT,
                caption = ResourceHolder.StrRes(CellStringIds.ITEM_SUBTITLE),
                iconRes = CellIconIds.HOME,
                null,
            ),
        )

    @Composable
    override fun ColumnScope.CellContent() {
        // With one entry in the list, the item is drawn once, at index 0.
        statusItems.forEachIndexed { index, item ->
            Set22th1Component(
                item = item,
                index = index,
                onClick = {},
            )
        }
    }
}

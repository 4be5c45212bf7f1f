/*
 * Shows two sample cells whose title and caption wrap CellStringIds ids instead of literal text,
 * each with a leading icon id and an end icon id. The sheet title, subtitle and section title also
 * come from CellStringIds. The items are held in a Compose snapshot state list, and CellContent
 * renders each one through Set6th1Cell with its index.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellIconIds
import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item

class Set6th1ComponentSheet : BaseCellBottomSheetFragment() {

    override fun getTitle(): String = getString(CellStringIds.set6th1Title)

    override fun getSubtitle(): String = getString(CellStringIds.set6th1Subtitle)

    override fun getSectionTitle(): String = getString(CellStringIds.set6th1SectionTitle)

    /**
     * Both rows use the same strings and icons and differ only in showTopDivider, which is set on
     * the second row.
     */
    private val items = mutableStateListOf(
        Set6th1Item(
            title = ResourceHolder.StrRes(CellStringIds.set6th1ItemTitle),
            caption = ResourceHolder.StrRes(CellStringIds.set6th1ItemSubtitle),
            iconRes = CellIconIds.set6th1Icon,
            endIconRes = CellIconIds.set6th1ChipIcon
        ),
        Set6th1Item(
            title = ResourceHolder.StrRes(CellStringIds.set6th1ItemTitle),
            caption = ResourceHolder.StrRes(CellStringIds.set6th1ItemSubtitle),
            iconRes = CellIconIds.set6th1Icon,
            endIconRes = CellIconIds.set6th1ChipIcon,
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set6th1Cell(
                item = item,
                index = index,
                onClick = { }
            )
        }
    }
}

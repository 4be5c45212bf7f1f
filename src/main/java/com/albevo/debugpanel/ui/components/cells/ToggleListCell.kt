/*
 * Shows two sample rows of Set6th1Cell in a LanguagePickerCell subclass. The rows are drawn in
 * list order, each with its index, and the cell's title and dialog texts come from string
 * resources through the inherited getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

/**
 * Toggle list cell showcasing the Set6th1Cell component.
 */
class ToggleListCell : LanguagePickerCell() {

    /**
     * Both rows use the same title and subtitle resources and the same colours. They differ only
     * in showTopDivider, which the second row sets to true while the first leaves it at the item's
     * default.
     */
    private val items = mutableStateListOf(
        Set6th1Item(
            title = ResourceHolder.StrRes(StringRes.toggleItemTitle),
            caption = ResourceHolder.StrRes(StringRes.toggleItemSubtitle),
            iconRes = ColorRes2.toggleCheckedColor,
            endIconRes = ColorRes2.listItemColor,
        ),
        Set6th1Item(
            title = ResourceHolder.StrRes(StringRes.toggleItemTitle),
            caption = ResourceHolder.StrRes(StringRes.toggleItemSubtitle),
            iconRes = ColorRes2.toggleCheckedColor,
            endIconRes = ColorRes2.listItemColor,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set6th1Cell(
                item = item,
                index = index,
                onClick = { },
            )
        }
    }

    override fun getTitle(): String = getString(StringRes.toggleCellTitle)

    override fun getDialogTitle(): String = getString(StringRes.toggleCellDialogTitle)

    override fun getDialogMessage(): String = getString(StringRes.toggleCellDialogMessage)
}

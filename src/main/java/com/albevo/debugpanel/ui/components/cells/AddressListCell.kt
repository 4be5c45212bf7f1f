/*
 * Shows a fixed list of three sample address rows, each drawn by Set7th1Cell from a Set7th1Item,
 * inside a LanguagePickerCell subclass. CellContent renders the rows, and the three getters take
 * the cell's title and dialog texts from string resources through the inherited getString. Rows
 * render in list order, and each gets its position in the list along with its item.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Cell
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Item
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

/**
 * Address list cell using the set_7_1 ItemCell component with primary and secondary text.
 */
class AddressListCell : LanguagePickerCell() {

    /**
     * The rows lose detail one step at a time: the first has both caption and caption2, the second
     * drops caption2, and the third has only a title. Only the second and third set showTopDivider
     * = true; the first leaves it at the item's default.
     */
    private val items = mutableStateListOf(
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = ResourceHolder.Str("Building 7, Sample Road, Demo City"),
            caption2 = ResourceHolder.Str("Flat Number (3rd Floor, Acme Office)"),
            iconRes = ColorRes2.addressTextColor,
            endIconRes = ColorRes2.addressCheckColor,
        ),
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = ResourceHolder.Str("Building 7, Sample Road, Demo City"),
            caption2 = null,
            iconRes = ColorRes2.addressTextColor,
            endIconRes = ColorRes2.addressCheckColor,
            showTopDivider = true,
        ),
        Set7th1Item(
            title = ResourceHolder.Str("Home"),
            caption = null,
            caption2 = null,
            iconRes = ColorRes2.addressTextColor,
            endIconRes = ColorRes2.addressCheckColor,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set7th1Cell(item = item, index = index, onClick = {})
        }
    }

    override fun getTitle(): String = getString(StringRes.addressListCellTitle)

    override fun getDialogTitle(): String = getString(StringRes.addressListCellDialogTitle)

    override fun getDialogMessage(): String = getString(StringRes.addressListCellDialogMessage)
}

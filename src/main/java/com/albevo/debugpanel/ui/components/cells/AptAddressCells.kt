/*
 * Supplies a debug-panel cell section of three address rows, each a Set23Item drawn by Set23Cell
 * in list order. The title and dialog strings come from string resources through the inherited
 * getString. The rows differ only in which text fields are null: the first has title, caption and
 * caption2, the second drops caption2, and the third drops the title.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_23.Set23Item
import com.albevo.core.ui_kit.cells.set_23.Set23Cell

class AptAddressCells : LanguagePickerCell() {

    override fun getTitle() = getString(StringRes.aptAddressCellsTitle)

    override fun getDialogTitle() = getString(StringRes.aptAddressCellsDialogTitle)

    override fun getDialogMessage() = getString(StringRes.aptAddressCellsDialogMessage)

    /**
     * Held in a Compose snapshot state list, so any change to its contents would recompose
     * CellContent. Only the first item leaves showTopDivider at its default; the other two set it
     * to true.
     */
    private val items = mutableStateListOf(
        Set23Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = ResourceHolder.Str("Apt 156"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator
        ),

        Set23Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = null,
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            showTopDivider = true
        ),

        Set23Item(
            title = null,
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = ResourceHolder.Str("Apt 156"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each item is passed with its position in the list, so index runs 0, 1, 2 in the order
        // declared above.
        items.forEachIndexed { index, item ->
            Set23Cell(
                item = item,
                index = index,
                onClick = { _ ->

                }
            )
        }
    }
}

package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22.Set22Item
import com.albevo.core.ui_kit.cells.set_22.Set22Cell

/**
 * Debug panel entry that shows six sample Set22 cells: three with the accent color and three
 * without, each set stepping from no address, to an address, to an address with an apartment line.
 */
class ReadyAddressCells : LanguagePickerCell() {

    override val title: String
        get() = getString(StringRes.readyAddressCellsTitle)

    override val dialogTitle: String
        get() = getString(StringRes.readyAddressCellsDialogTitle)

    override val dialogMessage: String
        get() = getString(StringRes.readyAddressCellsDialogMessage)

    /**
     * A snapshot state list, so adding, removing or replacing an item recomposes CellContent; the
     * samples are fixed at construction and never change here.
     */
    private val items = mutableStateListOf(
        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = null,
            description2 = null,
            color = ColorRes2.accent,
            indicators = ColorRes.indicator
        ),

        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = null,
            color = ColorRes2.accent,
            indicators = ColorRes.indicator,
            isEnabled = true
        ),

        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = ResourceHolder.Str("Apt 156"),
            color = ColorRes2.accent,
            indicators = ColorRes.indicator,
            isEnabled = true
        ),

        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = null,
            description2 = null,
            indicators = ColorRes.indicator
        ),

        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = null,
            indicators = ColorRes.indicator,
            isEnabled = true
        ),

        Set22Item(
            description1 = ResourceHolder.Str("Ready in 22 mins"),
            address1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = ResourceHolder.Str("Apt 156"),
            indicators = ColorRes.indicator,
            isEnabled = true
        ),
    )

    /**
     * Draws the cells straight into the caller's column, in list order, with no spacing of its
     * own.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        // The list index goes to each cell along with the item, so reordering the samples changes
        // the index each cell receives.
        items.forEachIndexed { index, item ->
            Set22Cell(
                item = item,
                index = index,
                onStepperMinus = { _ -> }
            )
        }
    }
}

package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_13.Set13Item
import com.albevo.core.ui_kit.cells.set_13.set13Cell

/**
 * Debug panel entry with two Set13 samples sharing the same address text: the first sets an enable
 * icon and an accent indicator color, the second drops the icon and turns on the stepper.
 */
class BusinessCenterCells : LanguagePickerCell() {

    override val title: String
        get() = getString(StringRes.businessCenterCellsTitle)

    override val dialogTitle: String
        get() = getString(StringRes.businessCenterCellsDialogTitle)

    override val dialogMessage: String
        get() = getString(StringRes.businessCenterCellsDialogMessage)

    /**
     * Held in a snapshot state list so any change to an item recomposes the cells.
     */
    private val items = mutableStateListOf(
        Set13Item(
            description1 = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            description2 = ResourceHolder.Str("Business Center, office 45"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            enableIcon = ColorRes2.enableIcon,
            indicatorColor = ColorRes.indicatorAccent
        ),
        Set13Item(
            description1 = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            description2 = ResourceHolder.Str("Business Center, office 45"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            enableIcon = null,
            hasStepper = true
        ),
    )

    /**
     * Renders each sample with its list index; the plus-stepper callback ignores its argument and
     * does nothing, so tapping it leaves the items unchanged.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        // No top padding - cells start immediately
        items.forEachIndexed { index, item ->
            set13Cell(
                item = item,
                index = index,
                onStepperPlus = { _ ->

                }
            )
        }

        // No bottom padding
    }
}

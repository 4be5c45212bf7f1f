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

/**
 * Debug panel entry with three Set23 samples: a title with an apartment line, a title with
 * business center on and no apartment, and no title with business center on.
 */
class AptAddressCells : LanguagePickerCell() {

    override val title: String
        get() = getString(StringRes.aptAddressCellsTitle)

    override val dialogTitle: String
        get() = getString(StringRes.aptAddressCellsDialogTitle)

    override val dialogMessage: String
        get() = getString(StringRes.aptAddressCellsDialogMessage)

    /**
     * A snapshot state list, so changing an item recomposes the cells; businessCenter is left out
     * of the first item and takes the constructor's default.
     */
    private val items = mutableStateListOf(
        Set23Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            description1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = ResourceHolder.Str("Apt 156"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator
        ),

        Set23Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            description1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = null,
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            businessCenter = true
        ),

        Set23Item(
            title = null,
            description1 = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            description2 = ResourceHolder.Str("Apt 156"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            businessCenter = true
        )
    )

    /**
     * Each cell gets its list position as index; the plus-stepper callback ignores its argument,
     * so the samples stay as declared.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set23Cell(
                item = item,
                index = index,
                onStepperPlus = { _ ->

                }
            )
        }
    }
}

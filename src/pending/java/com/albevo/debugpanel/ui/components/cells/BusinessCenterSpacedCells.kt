package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_14.Set14Item
import com.albevo.core.ui_kit.cells.set_14.setItem

/**
 * The only entry here that overrides the spacing and card color. The two Set14 samples are
 * identical, so the effect of the 8f spacing shows between two matching cards.
 */
class BusinessCenterSpacedCells : LanguagePickerCell() {

    override val title: String
        get() = getString(StringRes.businessCenterSpacedCellsTitle)

    /**
     * Gap of 8 between cells, in units the base class defines.
     */
    override fun getSpacing(): Float = 8f

    /**
     * Card background comes from a color resource id, not from a resolved color value.
     */
    override fun getCardColor(): Int = ColorRes.cardBackground

    override val dialogTitle: String
        get() = getString(StringRes.businessCenterSpacedCellsDialogTitle)

    override val dialogMessage: String
        get() = getString(StringRes.businessCenterSpacedCellsDialogMessage)

    /**
     * Both items share the same title resource, address text, colors and icon, so the two rendered
     * cells look alike.
     */
    private val items = mutableStateListOf(
        Set14Item(
            description1 = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            description2 = ResourceHolder.Str("Business Center, office 45"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            enableIcon = ColorRes2.enableIcon,
            indicatorColor = ColorRes.indicatorAccent
        ),
        Set14Item(
            description1 = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            description2 = ResourceHolder.Str("Business Center, office 45"),
            color = ColorRes2.primary,
            indicators = ColorRes.indicator,
            enableIcon = ColorRes2.enableIcon,
            indicatorColor = ColorRes.indicatorAccent
        )
    )

    /**
     * Draws the cells in list order; the plus-stepper callback discards its argument and does
     * nothing.
     */
    @Composable
    override fun ColumnScope.CellContent() {
        // No top padding - cells start immediately
        items.forEachIndexed { index, item ->
            setItem(
                item = item,
                index = index,
                onStepperPlus = { _ ->

                }
            )
        }

        // No bottom padding
    }
}

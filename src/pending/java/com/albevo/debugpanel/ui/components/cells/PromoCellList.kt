package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_17.LabelCell
import com.albevo.core.ui_kit.cells.set_17.Set17Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

/**
 * Demo list of three promo cells: one without a label and two with differently colored labels.
 */
class PromoCellList : LanguagePickerCell() {

    /**
     * A snapshot state list, so adding or removing items would recompose the cells without
     * reassigning the property.
     */
    private val cells = mutableStateListOf(
        Set17Item(
            name = ResourceHolder.StrRes(StringRes.promoCellName),
            label = null,
            icon = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIcon = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            showTopDivider = true
        ),
        Set17Item(
            name = ResourceHolder.StrRes(StringRes.promoCellName),
            icon = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIcon = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            label = Set17Item.LabelState(
                text = ResourceHolder.Str("2 available"),
                textColor = ColorRes.availableLabelText,
                backgroundColor = ColorRes.availableLabelBackground
            ),
            showTopDivider = true,
        ),
        Set17Item(
            name = ResourceHolder.StrRes(StringRes.promoCellName),
            icon = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIcon = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            label = Set17Item.LabelState(
                text = ResourceHolder.Str("SALE23"),
                textColor = ColorRes.promoLabelText,
                backgroundColor = ColorRes.promoLabelBackground
            ),
            showTopDivider = true,
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Index goes to LabelCell with each item; the list is never modified here, so the rows
        // stay fixed.
        for ((index, item) in cells.withIndex()) {
            // Clicks are ignored in this demo list
            LabelCell(item, index) {}
        }
    }

    override val dialogMessage
        get() = getString(StringRes.promoCellsDialogMessage)

    /**
     * Getters read the resource on each access rather than caching the string.
     */
    override val title: String
        get() = getString(StringRes.promoCellsTitle)

    override val dialogTitle: String
        get() = getString(StringRes.promoCellsDialogTitle)
}

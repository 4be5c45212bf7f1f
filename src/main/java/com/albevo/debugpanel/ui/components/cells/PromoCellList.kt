/*
 * Displays three fixed Set17 promo cells that share one title resource and the same icons and
 * tints, and differ only in their optional label: none, an availability label and a promo-code
 * label. The items sit in a snapshot state list that nothing in this class modifies, and
 * CellContent draws each one with an empty click handler. Title and dialog texts come from string
 * resources through the inherited getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_17.Set17Component
import com.albevo.core.ui_kit.cells.set_17.Set17Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class PromoCellList : LanguagePickerCell() {

    /**
     * The first row passes null for labelState and false for showTopDivider, and the other two
     * pass a LabelState and true. Each LabelState carries a literal text plus its own text and
     * background colour resources, so the availability and promo labels are styled separately,
     * while titles use a string resource rather than a literal.
     */
    private val cells = mutableStateListOf(
        Set17Item(
            title = ResourceHolder.StrRes(StringRes.promoCellName),
            labelState = null,
            iconRes = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            showTopDivider = false
        ),
        Set17Item(
            title = ResourceHolder.StrRes(StringRes.promoCellName),
            iconRes = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            labelState = Set17Item.LabelState(
                text = ResourceHolder.Str("2 available"),
                textColorRes = ColorRes.availableLabelText,
                bgColorRes = ColorRes.availableLabelBackground
            ),
            showTopDivider = true,
        ),
        Set17Item(
            title = ResourceHolder.StrRes(StringRes.promoCellName),
            iconRes = ColorRes2.promoIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            labelState = Set17Item.LabelState(
                text = ResourceHolder.Str("SALE23"),
                textColorRes = ColorRes.promoLabelText,
                bgColorRes = ColorRes.promoLabelBackground
            ),
            showTopDivider = true,
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Rows are drawn in list order, and each receives its index and a click handler that does
        // nothing.
        for ((index, item) in cells.withIndex()) {
            // Clicks are ignored in this demo list
            Set17Component(item, index, {})
        }
    }

    /**
     * These expression-bodied overrides look up their string each time they are called; nothing is
     * cached in this class.
     */
    override fun getDialogMessage() = getString(StringRes.promoCellsDialogMessage)

    override fun getTitle() = getString(StringRes.promoCellsTitle)

    override fun getDialogTitle() = getString(StringRes.promoCellsDialogTitle)
}

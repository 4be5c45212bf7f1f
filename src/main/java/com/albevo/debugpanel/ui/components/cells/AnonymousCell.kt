/*
 * Shows a cell with two checkable Set8 rows, and supplies its title and dialog texts from string
 * resources through LanguagePickerCell's hooks. The rows sit in a snapshot state list. A tap swaps
 * the tapped row for a copy with its checked flag flipped, and that list change drives
 * recomposition.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_8.Set8Item
import com.albevo.core.ui_kit.cells.set_8.Set8Cell
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

/**
 * Tapping an item toggles its checked state.
 */
class AnonymousCell : LanguagePickerCell() {

    /**
     * Both rows start unchecked. Only the second has a caption and a top divider.
     */
    private var items = mutableStateListOf(
        Set8Item(
            title = ResourceHolder.StrRes(StringRes.anonymousFirstItemLabel),
            caption = null,
            iconRes = ColorRes2.anonymousFirstItemIcon,
            iconTint = ColorRes.iconTint,
            checkableState = CheckableState(isChecked = false),
        ),
        Set8Item(
            title = ResourceHolder.Str("Remain Anonymous"),
            caption = ResourceHolder.Str("Don’t notify a recepient"),
            iconRes = ColorRes2.anonymousSecondItemIcon,
            iconTint = ColorRes.iconTint,
            checkableState = CheckableState(isChecked = false),
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set8Cell(item, index, {
                // Flips only the tapped row, so both rows can be checked at the same time. Writing
                // a new copy at index, instead of changing the item, is what the state list
                // observes.
                items[index] = item.copy(
                    checkableState = item.checkableState.copy(
                        isChecked = !item.checkableState.isChecked,
                    ),
                )
            })
        }
    }

    override fun getTitle() = getString(StringRes.anonymousTitle)
    override fun getDialogTitle() = getString(StringRes.anonymousDialogTitle)
    override fun getDialogMessage() = getString(StringRes.anonymousDialogMessage)
}

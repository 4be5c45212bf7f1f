/*
 * Supplies a debug-panel cell showing two "Google Pay" rows through Set15Component. It fills in
 * the title, card color, spacing and dialog texts its LanguagePickerCell parent asks for, and
 * CellContent draws one row per list entry; tapping a row does nothing.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_15.Set15Component
import com.albevo.core.ui_kit.cells.set_15.Set15Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class GooglePayCells : LanguagePickerCell() {

    /**
     * Kept in a snapshot state list, so CellContent, which reads it, recomposes whenever rows are
     * added, removed or replaced.
     */
    private val cells = mutableStateListOf(
        Set15Item(
            title = ResourceHolder.Str("Google Pay"),
            iconRes = ColorRes2.t,
            endIconRes = ColorRes2.n,
            endIconTint = ColorRes.j
        ),
        Set15Item(
            title = ResourceHolder.Str("Google Pay"),
            iconRes = ColorRes2.t,
            endIconRes = ColorRes2.n,
            endIconTint = ColorRes.j
        )
    )

    override fun getTitle(): String = getString(StringRes.s)
    override fun getCardColor(): Int = ColorRes.d
    override fun getSpacing(): Dp = 8.dp

    override fun getDialogTitle(): String = getString(StringRes.t)
    override fun getDialogMessage(): String = getString(StringRes.r)

    @Composable
    override fun ColumnScope.CellContent() {

        // Each row gets its list index as its position, so the first row gets 0 and the second 1.
        cells.forEachIndexed { index, item ->
            Set15Component(
                item = item,
                position = index,
                onClick = remember<(Set15Item) -> Unit> {
                    {
                        // No action
                    }
                }
            )
        }
    }
}

/*
 * Renders three checkable payment rows, each with an icon, and tracks which one is checked in
 * Compose state. CellContent emits one Set1Cell per entry along with its index. A click passes
 * that index to updateSelection, and the result is assigned back to the state var, which triggers
 * recomposition. The section's title and dialog texts are read from set1 string ids.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_1.Set1Cell
import com.albevo.core.ui_kit.cells.set_1.Set1Item
import res.DrawableRes
import app.ui.ids2.StringRes

class PaymentMethodSection : LanguagePickerCell() {

    /**
     * The list is immutable and held in mutableStateOf, so a change must assign a new list. The
     * second entry starts checked, and the third is created with isEnabled = false.
     */
    private var methods by mutableStateOf(
        listOf(
            Set1Item(
                title = ResourceHolder.Str("Google Pay"),
                iconRes = DrawableRes.googlePay,
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = false,
                ),
            ),

            Set1Item(
                title = ResourceHolder.Str("Cash"),
                iconRes = DrawableRes.cash,
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = true,
                ),
                showTopDivider = true,
            ),

            Set1Item(
                title = ResourceHolder.Str("• •  8002"),
                iconRes = DrawableRes.card,
                checkableState = CheckableState(
                    isEnabled = false,
                    isChecked = false,
                ),
                showTopDivider = true,
            ),
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        methods.forEachIndexed { index, method ->
            Set1Cell(method, index, {
                // Only checkableState is copied with the new isChecked value; isEnabled and the
                // other fields carry over unchanged.
                methods = methods.updateSelection(index) { item, isChecked ->
                    item.copy(checkableState = item.checkableState.copy(isChecked = isChecked))
                }
            })
        }
    }

    override fun getDialogMessage() = getString(StringRes.set1DialogMessage)

    override fun getTitle() = getString(StringRes.set1Title)

    override fun getDialogTitle() = getString(StringRes.set1DialogTitle)
}

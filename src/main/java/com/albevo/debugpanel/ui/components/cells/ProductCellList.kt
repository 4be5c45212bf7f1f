/*
 * Fills the language picker's card with three sample product rows. The rows are kept in Compose
 * state and drawn as Set7th2Cell items, and the title texts come from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.ColumnScope
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Cell
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item

class ProductCellList : LanguagePickerCell() {

    /**
     * The list is read through a delegate on a val, so it is never reassigned here. Only the first
     * entry leaves showTopDivider at its default, and the second has no caption.
     */
    private val items by mutableStateOf(
        listOf(
            Set7th2Item(
                title = ResourceHolder.Str("apple iphone"),
                caption = ResourceHolder.Str("Electronics"),
                iconRes = ColorRes2.iconRes,
                iconTint = ColorRes.iconTint
            ),
            Set7th2Item(
                title = ResourceHolder.Str("apple iphone"),
                caption = null,
                iconRes = ColorRes2.iconRes,
                iconTint = ColorRes.iconTint,
                showTopDivider = true
            ),
            Set7th2Item(
                title = ResourceHolder.Str("apple pie"),
                caption = ResourceHolder.Str("Grocery"),
                iconRes = ColorRes2.iconRes,
                iconTint = ColorRes.iconTint,
                showTopDivider = true
            )
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The list position goes to each Set7th2Cell as its index, and the click handler is empty,
        // so the rows have no click action.
        items.forEachIndexed { index, item ->
            Set7th2Cell(
                item = item,
                index = index,
                onClick = { }
            )
        }
    }

    /**
     * The three getters are called from renderContent and renderHeader on each composition, and
     * each resolves a StringRes id through getString.
     */
    override fun getTitle(): String = getString(StringRes.title)

    override fun getDialogTitle(): String = getString(StringRes.dialogTitle)

    override fun getDialogMessage(): String = getString(StringRes.dialogMessage)
}

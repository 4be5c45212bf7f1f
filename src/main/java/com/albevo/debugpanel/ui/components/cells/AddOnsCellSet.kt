/*
 * Shows a card of two checkable add-on rows that the user can tick and untick. It extends
 * LanguagePickerCell and supplies the card's title, dialog title and dialog message from string
 * resources. It draws its rows in CellContent. Each row lives in a Compose snapshot list, and a
 * click flips that row's checked flag by putting an updated copy back at the same index, so
 * CellContent redraws with the new value.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_11.Set11Component
import com.albevo.core.ui_kit.cells.set_11.Set11Item
import app.ui.ids2.StringRes

class AddOnsCellSet : LanguagePickerCell() {
    private val items = mutableStateListOf(
        Set11Item(
            title = ResourceHolder.Str("Extra Chicken Breasts"),
            caption = null,
            checkableState = CheckableState(true, isChecked = false),
        ),
        Set11Item(
            title = ResourceHolder.Str("Extra Chicken Breasts"),
            caption = ResourceHolder.Str("+50 QR"),
            checkableState = CheckableState(true, isChecked = false),
            showTopDivider = true
        )
    )

    override fun getDialogMessage(): String {
        return getString(StringRes.addOnsDialogMessage)
    }


    override fun getTitle(): String {
        return getString(StringRes.addOnsTitle)
    }

    override fun getDialogTitle(): String {
        return getString(StringRes.addOnsDialogTitle)
    }

    private fun toggleItem(index: Int, item: Set11Item, clickedItem: Set11Item) {
        val updatedCheckableState = item.checkableState.copy(
            isChecked = !item.checkableState.isChecked
        )
        // The snapshot list observes replacing the element, not changes inside an item. For
        // example, unchecked row 1 becomes a copy with isChecked true at index 1.
        items[index] = item.copy(checkableState = updatedCheckableState)
    }

    @Composable
    override fun ColumnScope.CellContent() {
        // Each click lambda captures the item from this composition, and after a toggle,
        // recomposition builds a new lambda holding the updated item.
        items.forEachIndexed { index, item ->
            Set11Component(item, index, { clickedItem ->
                toggleItem(index, item, clickedItem)
            })
        }
    }
}

/*
 * Shows a checkable list of two countries, each with a flag icon and a value string, and keeps the
 * selection in Compose state. CellContent draws one Set3Component per entry. A click builds a new
 * list through updateSelection and assigns it back, which recomposes the rows. The title and
 * dialog texts come from set3 string ids.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_3.Set3Item
import com.albevo.core.ui_kit.cells.set_3.Set3Component
import app.ui.icon.IconItem
import res.DrawableRes
import app.ui.ids2.StringRes

class CountrySelectionSection : LanguagePickerCell() {

    /**
     * The list is immutable and held in mutableStateOf, so any edit must replace the whole list.
     * Both entries start enabled, and only the second starts checked.
     */
    private var countries by mutableStateOf(
        listOf(
            Set3Item(
                title = ResourceHolder.Str("UAE"),
                iconItem = IconItem(DrawableRes.flagUae),
                value = ResourceHolder.Str("+876"),
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = false,
                ),
            ),
            Set3Item(
                title = ResourceHolder.Str("Qatar"),
                iconItem = IconItem(DrawableRes.flagQatar),
                value = ResourceHolder.Str("+765"),
                checkableState = CheckableState(
                    isEnabled = true,
                    isChecked = true,
                ),
                showTopDivider = true,
            ),
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        countries.forEachIndexed { index, country ->
            Set3Component(country, index, {
                // The lambda copies only the item's checkableState with the new isChecked value,
                // so the title, icon and value stay as they were.
                countries = countries.updateSelection(index) { item, isChecked ->
                    item.copy(checkableState = item.checkableState.copy(isChecked = isChecked))
                }
            })
        }
    }

    override fun getDialogMessage() = getString(StringRes.set3DialogMessage)

    override fun getTitle(): String = getString(StringRes.set3Title)

    override fun getDialogTitle(): String = getString(StringRes.set3DialogTitle)
}

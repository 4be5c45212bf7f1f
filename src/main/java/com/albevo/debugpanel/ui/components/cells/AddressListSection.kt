/*
 * Renders a fixed list of three address rows as the body of a LanguagePickerCell subclass and
 * supplies its title and dialog texts from set4 string ids. The rows sit in a snapshot state list,
 * and the composable CellContent reads that list on each composition.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_4.Set4Component
import com.albevo.core.ui_kit.cells.set_4.Set4Item
import app.ui.ids2.StringRes

class AddressListSection : LanguagePickerCell() {

    /**
     * Each entry has a title and an optional caption, and every entry after the first sets
     * showTopDivider.
     */
    private val addresses = mutableStateListOf(
        Set4Item(
            title = ResourceHolder.Str("Qatar University"),
            caption = ResourceHolder.Str("University Street, Qatar, Doha"),
        ),
        Set4Item(
            title = ResourceHolder.Str("Qatar Foundation"),
            caption = ResourceHolder.Str("Al Rayan, Qatar"),
            showTopDivider = true,
        ),
        Set4Item(
            title = ResourceHolder.Str("Qatar"),
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each row gets an empty click lambda, so a tap changes no state here.
        addresses.forEachIndexed { index, item ->
            Set4Component(item, index, {})
        }
    }

    override fun getDialogMessage() = getString(StringRes.set4DialogMessage)

    override fun getTitle() = getString(StringRes.set4Title)

    override fun getDialogTitle() = getString(StringRes.set4DialogTitle)
}

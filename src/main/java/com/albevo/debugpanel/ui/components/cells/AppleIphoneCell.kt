/*
 * Shows a cell with a single Set7th3 row that does nothing when tapped, and supplies its title and
 * dialog texts from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_7_3.Set7th3Cell
import com.albevo.core.ui_kit.cells.set_7_3.Set7th3Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class AppleIphoneCell : LanguagePickerCell() {
    /**
     * The list is held in state but declared val, so the one-row list is never replaced after
     * construction.
     */
    private val items by mutableStateOf(
        listOf(
            Set7th3Item(
                title = ResourceHolder.Str("apple iphone"),
                iconRes = ColorRes2.appleIphoneLabel,
                iconTint = ColorRes.appleIphoneBackground,
            ),
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The click handler is empty, so tapping the row changes nothing.
        items.forEachIndexed { index, item -> Set7th3Cell(item, index, {}) }
    }

    /**
     * Each text is looked up through getString on every call, not cached.
     */
    override fun getTitle() = getString(StringRes.appleIphoneTitle)
    override fun getDialogTitle() = getString(StringRes.appleIphoneDialogTitle)
    override fun getDialogMessage() = getString(StringRes.appleIphoneDialogMessage)
}

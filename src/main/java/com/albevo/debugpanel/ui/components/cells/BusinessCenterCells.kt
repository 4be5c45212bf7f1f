/*
 * Supplies a debug-panel cell section of two address rows, each a Set13Item drawn by
 * Set13Component in list order, with title and dialog strings read from string resources through
 * the inherited getString. The pair contrasts a row that has an end icon and end-icon tint with a
 * row whose endIconRes is null.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_13.Set13Item
import com.albevo.core.ui_kit.cells.set_13.Set13Component

class BusinessCenterCells : LanguagePickerCell() {

    override fun getTitle() = getString(StringRes.businessCenterCellsTitle)

    override fun getDialogTitle() = getString(StringRes.businessCenterCellsDialogTitle)

    override fun getDialogMessage() = getString(StringRes.businessCenterCellsDialogMessage)

    /**
     * The second item gives no endIconTint alongside its null endIconRes, and it sets
     * showTopDivider, which the first item leaves at its default.
     */
    private val items = mutableStateListOf(
        Set13Item(
            title = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            caption = ResourceHolder.Str("Business Center, office 45"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            endIconRes = ColorRes2.enableIcon,
            endIconTint = ColorRes.indicatorAccent
        ),
        Set13Item(
            title = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            caption = ResourceHolder.Str("Business Center, office 45"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            endIconRes = null,
            showTopDivider = true
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // No top padding - cells start immediately
        items.forEachIndexed { index, item ->
            Set13Component(
                item = item,
                index = index,
                onClick = { _ ->

                }
            )
        }

        // No bottom padding
    }
}

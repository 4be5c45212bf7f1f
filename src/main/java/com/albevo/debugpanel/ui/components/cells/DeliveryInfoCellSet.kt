/*
 * Shows a card of two informational delivery rows. Each row has a title, one or two captions, a
 * leading icon and a tinted trailing icon. It extends LanguagePickerCell, takes its title, dialog
 * title and dialog message from string resources, and renders the rows in CellContent. Clicks on a
 * row go to onItemClick, which leaves the rows unchanged, so the content stays as built.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_12.Set12Component
import com.albevo.core.ui_kit.cells.set_12.Set12Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class DeliveryInfoCellSet : LanguagePickerCell() {

    /**
     * The second row sets caption2 and showTopDivider, so it shows a third text line and a divider
     * separating it from the first row.
     */
    private val items = mutableStateListOf(
        Set12Item(
            title = ResourceHolder.Str("Within 38 mins"),
            caption = ResourceHolder.Str("Tap to schedule order"),
            caption2 = null,
            iconRes = ColorRes2.icon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
        ),
        Set12Item(
            title = ResourceHolder.Str("By Example Shop"),
            caption = ResourceHolder.Str("Sample District, Example City"),
            caption2 = ResourceHolder.Str("Example Building, office 1"),
            iconRes = ColorRes2.icon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
            showTopDivider = true,
        ),
    )

    override fun getDialogMessage(): String {
        return getString(StringRes.deliveryInfoDialogMessage)
    }

    override fun getTitle(): String {
        return getString(StringRes.deliveryInfoTitle)
    }

    override fun getDialogTitle(): String {
        return getString(StringRes.deliveryInfoDialogTitle)
    }

    private fun onItemClick(clickedItem: Set12Item) {
    }

    @Composable
    override fun ColumnScope.CellContent() {
        // Each row receives its list index as position, counting from 0.
        items.forEachIndexed { index, item ->
            Set12Component(
                item = item,
                position = index,
                onClick = { clickedItem ->
                    onItemClick(clickedItem)
                }
            )
        }
    }
}

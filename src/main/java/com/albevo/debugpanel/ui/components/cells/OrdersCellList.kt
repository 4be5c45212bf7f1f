/*
 * Displays a fixed list of three Set18 cells: an Orders row with no caption, then two address rows
 * that each have a caption. The items sit in a snapshot state list, but nothing in this class
 * modifies it, and CellContent passes an empty click handler to every row, so the rows stay as
 * they were created. All rows share the same tint resources and differ in their icons, texts and
 * layout flags. Title and dialog texts come from string resources through the inherited getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_18.Set18Component
import com.albevo.core.ui_kit.cells.set_18.Set18Item
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class OrdersCellList : LanguagePickerCell() {

    /**
     * The first row passes caption = null for a title-only cell, and the two address rows set
     * showTopDivider. Only the third row, which has the longest caption, sets isIconCentered to
     * false; the others keep the item's default.
     */
    private val cells = mutableStateListOf(
        Set18Item(
            title = ResourceHolder.Str("Orders"),
            caption = null,
            iconRes = ColorRes2.ordersIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.endIcon,
            endIconTint = ColorRes.endIconTint,
        ),
        Set18Item(
            title = ResourceHolder.Str("Open until 2:45 am"),
            caption = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            iconRes = ColorRes2.addressIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.addressEndIcon,
            endIconTint = ColorRes.endIconTint,
            showTopDivider = true
        ),
        Set18Item(
            title = ResourceHolder.Str("Open until 2:45 am"),
            caption = ResourceHolder.Str("Al Ahmed Street, Al Souq, Doha, Baaya, Al Rayyan Municipality, Qatar"),
            iconRes = ColorRes2.addressIcon,
            iconTint = ColorRes.iconTint,
            endIconRes = ColorRes2.addressEndIcon,
            endIconTint = ColorRes.endIconTint,
            isIconCentered = false,
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // withIndex supplies each row's position, which is passed to the component along with the
        // item.
        for ((index, item) in cells.withIndex()) {
            // Clicks are ignored in this demo list
            Set18Component(item, index, {})
        }
    }

    override fun getDialogMessage() = getString(StringRes.ordersCellsDialogMessage)

    override fun getTitle() = getString(StringRes.ordersCellsTitle)

    override fun getDialogTitle() = getString(StringRes.ordersCellsDialogTitle)
}

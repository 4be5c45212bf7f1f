/*
 * Shows a card of four checkable gift-privacy rows that the user toggles independently. It extends
 * LanguagePickerCell, takes its title, dialog title and dialog message from string resources, and
 * lists the rows in CellContent. The rows sit in a Compose snapshot list. A click writes a copy of
 * the clicked row, with its checked flag inverted, back at the same index, and the list reports
 * this as a change, so the rows recompose with the new state.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_9.Set9Item
import com.albevo.core.ui_kit.cells.set_9.Set9Component
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

class GiftPrivacyCellSet : LanguagePickerCell() {

    /**
     * The first two rows build their text from string resources, with the caption taking the
     * integer 7, formatted by NumberFormatUtil, as an argument. The last two rows use literal text
     * and set isIconCentered false. Rows alternate between having an icon and having none, and
     * each row after the first sets showTopDivider.
     */
    private var items = mutableStateListOf(
        Set9Item(
            checkableState = CheckableState(isChecked = false),
            title = ResourceHolder.StrRes(StringRes.giftPrivacyItemTitle),
            caption = ResourceHolder.StrRes(StringRes.giftPrivacyItemSubtitle,NumberFormatUtil.formatInteger(7)),
            iconRes =  ColorRes2.icon,
            iconTint = ColorRes.iconTint,
        ), Set9Item(
            checkableState = CheckableState(isChecked = false),
            title = ResourceHolder.StrRes(StringRes.giftPrivacyItemTitle),
            caption = ResourceHolder.StrRes(StringRes.giftPrivacyItemSubtitle,NumberFormatUtil.formatInteger(7)),
            iconRes =  null,
            showTopDivider = true,
        )
        ,Set9Item(
            checkableState = CheckableState(isChecked = false),
            title = ResourceHolder.Str("Keep my identity secret"),
            caption = ResourceHolder.Str("The recipient will not know you are the sender of the gift"),
            iconRes =  ColorRes2.icon,
            iconTint = ColorRes.iconTint,
            isIconCentered = false,
            showTopDivider = true,
        )
        ,Set9Item(
            checkableState = CheckableState(isChecked = false),
            title = ResourceHolder.Str("Keep my identity secret"),
            caption = ResourceHolder.Str("The recipient will not know you are the sender of the gift"),
            iconRes =  null,
            isIconCentered = false,
            showTopDivider = true,
        )

    )

    override fun getDialogMessage(): String {
        return getString(StringRes.giftPrivacyDialogMessage)
    }


    override fun getTitle(): String {
        return getString(StringRes.giftPrivacyTitle)
    }

    override fun getDialogTitle(): String {
        return getString(StringRes.giftPrivacyDialogTitle)
    }

    private fun toggleItem(index: Int, item: Set9Item, clickedItem: Set9Item) {
        val updatedCheckableState = item.checkableState.copy(
            isChecked = !item.checkableState.isChecked
        )
        // The snapshot list observes writing the copy into the list, not mutating the existing
        // item. For example, unchecked row 2 becomes checked on its first click and unchecked
        // again on its second.
        items[index] = item.copy(checkableState = updatedCheckableState)
    }


    @Composable

    override fun ColumnScope.CellContent() {

        // Each row gets its list index from 0 to 3, and its click toggles only the row at that
        // index.
        items.forEachIndexed { index, item ->
            Set9Component(item, index, { clickedItem ->
                toggleItem(index, item, clickedItem)
            })
        }
    }
}

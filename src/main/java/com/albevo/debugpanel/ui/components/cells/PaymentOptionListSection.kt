/*
 * Renders a fixed list of three payment options, each a title with an icon, as the body of a
 * LanguagePickerCell subclass. Its title and dialog texts come from set5 string ids.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_5.Set5Component
import com.albevo.core.ui_kit.cells.set_5.Set5Item
import res.DrawableRes
import app.ui.ids2.StringRes

class PaymentOptionListSection : LanguagePickerCell() {

    /**
     * No entry carries a checkable state, and every entry after the first sets showTopDivider.
     */
    private val paymentOptions = mutableStateListOf(
        Set5Item(
            title = ResourceHolder.Str("Google Pay"),
            iconRes = DrawableRes.googlePay,
        ),
        Set5Item(
            title = ResourceHolder.Str("Debit Card"),
            iconRes = DrawableRes.debitCard,
            showTopDivider = true,
        ),
        Set5Item(
            title = ResourceHolder.Str("Cash"),
            iconRes = DrawableRes.cash,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each row gets an empty click lambda, so a tap leaves the list unchanged.
        paymentOptions.forEachIndexed { index, item ->
            Set5Component(item, index, {})
        }
    }

    override fun getDialogMessage() = getString(StringRes.set5DialogMessage)

    override fun getTitle() = getString(StringRes.set5Title)

    override fun getDialogTitle() = getString(StringRes.set5DialogTitle)
}

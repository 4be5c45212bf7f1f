/*
 * Shows an order summary card made of a list of status rows, a thin coloured separator strip, then
 * a padded footer block. It extends LanguagePickerCell, supplies the card's title, dialog title
 * and dialog message from string resources, and draws everything in CellContent. Both row groups
 * are Compose snapshot lists drawn by Set21Component. The click handlers for both groups return
 * without changing them, so the rows stay as built. One footer value is produced only when its row
 * is drawn, from a Context, through formatAmount.
 */
package com.albevo.debugpanel.ui.components.cells

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_21.Set21Component
import com.albevo.core.ui_kit.cells.set_21.Set21Item
import app.ui.ids2.ColorRes
import app.ui.ids2.StringRes

class OrderStatusCellSet : LanguagePickerCell() {
    /**
     * Rows step down in size from L to M, S and XXXS. The last row also uses the secondary text
     * colour, and each row after the first sets showTopDivider.
     */
    private val statusItems = mutableStateListOf(
        Set21Item(
            title = ResourceHolder.Str("Paid"),
            value = ResourceHolder.Str("Tomorrow, 10:00 pm"),
            hasSpacing = true,
            size = Set21Item.Size.L,
        ),
        Set21Item(
            title = ResourceHolder.Str("Placed"),
            value = ResourceHolder.Str("31 September, 4:55 am"),
            hasSpacing = true,
            size = Set21Item.Size.M,
            showTopDivider = true,
        ),
        Set21Item(
            title = ResourceHolder.Str("Delivery options"),
            value = ResourceHolder.Str("Self Pickup"),
            hasSpacing = true,
            size = Set21Item.Size.S,
            showTopDivider = true,
        ),
        Set21Item(
            title = ResourceHolder.Str("Delivery fee"),
            value = ResourceHolder.Str("Delivery"),
            hasSpacing = true,
            size = Set21Item.Size.XXXS,
            textColorRes = ColorRes.secondaryText,
            showTopDivider = true,
        )
    )

    /**
     * Unlike the status rows, footer rows set hasSpacing false and rely on the enclosing column's
     * 4 dp spacing and 16 dp padding. The first footer row's value is computed lazily rather than
     * given as text.
     */
    private val footerItems = mutableStateListOf(
        Set21Item(
            title = ResourceHolder.Str("To Stan"),
            value = ResourceHolder.Computed { context -> formatAmount(context) },
            hasSpacing = false,
            size = Set21Item.Size.M,
            showTopDivider = false,
        ),
        Set21Item(
            title = ResourceHolder.Str("Caption"),
            value = ResourceHolder.Str("Caption"),
            hasSpacing = false,
            size = Set21Item.Size.XXXS,
            textColorRes = ColorRes.secondaryText,
        )
    )

    override fun getDialogMessage(): String {
        return getString(StringRes.orderStatusDialogMessage)
    }

    override fun getTitle(): String {
        return getString(StringRes.orderStatusTitle)
    }

    override fun getDialogTitle(): String {
        return getString(StringRes.orderStatusDialogTitle)
    }

    private fun onStatusItemClick(item: Set21Item) {
    }

    private fun onFooterItemClick(item: Set21Item) {
    }

    /**
     * This is called through ResourceHolder.Computed with the Context of the drawing component, so
     * the amount is formatted when it is shown. The value is fixed at -100.0 and passed to
     * formatPriceDecimal.
     */
    private fun formatAmount(context: Context): CharSequence {
        return NumberFormatUtil.formatPriceDecimal(-100.0, context)
    }

    @Composable
    override fun ColumnScope.CellContent() {
        // Status rows are drawn directly into the receiving ColumnScope, with no extra padding,
        // before the separator.
        statusItems.forEachIndexed { index, item ->
            Set21Component(
                item = item,
                index = index,
                onClick = { onStatusItemClick(it) }
            )
        }

        // The spacer fills the parent column's width and has a fixed height.
        Spacer(modifier = Modifier.fillMaxWidth().background(colorResource(ColorRes.spacerBackground)).height(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The index restarts at 0 here because the footer is a separate loop, so the first
            // footer row gets index 0 just like the first status row.
            footerItems.forEachIndexed { index, item ->
                Set21Component(
                    item = item,
                    index = index,
                    onClick = { onFooterItemClick(it) }
                )
            }
        }
    }
}

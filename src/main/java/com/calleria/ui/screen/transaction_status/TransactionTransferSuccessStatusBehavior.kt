/*
 * Describes a successful transfer for the status sheet, with a fixed icon, description and action
 * text taken from resources. Unlike the top-up variant, the title formats the amount with
 * formatDiscount. This class declares no optional overrides, no title visibility flag and no order
 * id.
 */
package com.calleria.ui.screen.transaction_status

import android.content.Context
import com.calleria.formatDiscount
import kotlinx.parcelize.Parcelize
import locale.LocaleUtils
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StringIds
import java.time.LocalDateTime

@Parcelize
data class TransactionTransferSuccessStatusBehavior(
    private val amount: Double,
    private val transactionDate: LocalDateTime,
) : TransactionStatusBehavior {

    override fun getIcon() = DrawableRes.transferSuccess

    override fun isSuccess() = true

    override fun getTitle(context: Context): String {
        return formatDiscount(amount, context)
    }

    override fun getDescription(context: Context): String {
        return context.getString(StringIds.transferSuccessDescription)
    }

    override fun getFormattedDate(context: Context): String {
        // The locale is read on each call and is not stored in the parcel.
        return TransactionDateFormatter.format(transactionDate, LocaleUtils.currentLocale(context))
    }

    override fun getActionText(context: Context): String {
        return context.getString(StringIds.actionText)
    }
}

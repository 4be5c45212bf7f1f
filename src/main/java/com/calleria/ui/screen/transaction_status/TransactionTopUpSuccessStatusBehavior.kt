/*
 * Describes a successful top-up for the transaction status sheet. The title is the amount
 * formatted as a price, and the date is shown in uppercase in the context's current locale through
 * TransactionDateFormatter. The optional description and action text replace the default string
 * resources when they are non-null. Title visibility and order id are passed through unchanged.
 */
package com.calleria.ui.screen.transaction_status

import android.content.Context
import com.calleria.formatPriceDecimal
import kotlinx.parcelize.Parcelize
import locale.LocaleUtils
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StringIds
import java.time.LocalDateTime

@Parcelize
data class TransactionTopUpSuccessStatusBehavior(
    private val amount: Double,
    private val transactionDate: LocalDateTime,
    private val actionText: String? = null,
    private val description: String? = null,
    private val isTitleVisible: Boolean = true,
    private val orderId: Int? = null,
) : TransactionStatusBehavior {
    override fun isTitleVisible() = isTitleVisible
    override fun getOrderId() = orderId

    override fun getIcon() = DrawableRes.topUpSuccess

    override fun isSuccess() = true

    override fun getTitle(context: Context): String {
        return amount.formatPriceDecimal(context)
    }

    override fun getDescription(context: Context): String {
        // An empty string is kept as given; only null falls back to the resource.
        return description ?: context.getString(StringIds.topUpSuccessDescription)
    }

    override fun getFormattedDate(context: Context): String {
        return TransactionDateFormatter.format(transactionDate, LocaleUtils.currentLocale(context))
    }

    override fun getActionText(context: Context): String {
        return actionText ?: context.getString(StringIds.actionText)
    }
}

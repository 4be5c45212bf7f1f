/*
 * Describes a failed payment for the transaction status sheet. It supplies the failure icon, a
 * payment title and the transaction date formatted for the current locale. Its description and
 * action label fall back to string resources when none are given.
 */
package com.calleria.ui.screen.transaction_status

import android.content.Context
import app.base.viewmodel.R
import locale.LocaleUtils
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

@Parcelize
data class TransactionErrorStatusBehavior(
    private val transactionDate: LocalDateTime,
    private val actionText: String? = null,
    private val description: String? = null,
) : TransactionStatusBehavior {

    override fun getDescription(context: Context): String {
        // A null description falls back to the generic error text.
        return description ?: context.getString(R.string.desc_transaction_error)
    }

    override fun getFormattedDate(context: Context): String {
        return TransactionDateFormatter.format(
            transactionDate,
            LocaleUtils.currentLocale(context)
        )
    }

    override fun getActionText(context: Context): String {
        return actionText ?: context.getString(R.string.try_again)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.payment)
    }

    override fun getIcon() = R.drawable.transaction_status_failed
}

/*
 * Parcelable state for the success sheet. The raw amount, date, description and title flag stay
 * private and are read only through getters, which format the amount and the date with the given
 * Context and its locale. The order list stays public.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import android.content.Context
import android.os.Parcelable
import com.calleria.formatPriceDecimal
import kotlinx.parcelize.Parcelize
import localization.getLocale
import app.base.viewmodel.StringIds
import java.time.LocalDateTime

@Parcelize
data class TransactionValvabexSuccessStatusBehavior(
    private val amount: Double,
    private val transactionDate: LocalDateTime,
    private val description: String? = null,
    private val isTitleVisible: Boolean,
    val orders: List<OrderStatusBehavior>
) : Parcelable {

    fun getFormattedAmount(context: Context) = formatPriceDecimal(amount, context)

    fun getFormattedDate(context: Context) = formatDate(transactionDate, context.getLocale())

    /**
     * A null description falls back to the default localized string.
     */
    fun getDescriptionText(context: Context) = description ?: context.getString(StringIds.defaultDescription)

    fun isTitleVisible() = isTitleVisible
}

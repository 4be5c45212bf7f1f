/*
 * Contract that a transaction status sheet reads its content from, parcelable so it can be passed
 * as an argument; its defaults describe a non-success result with no order id and a visible title.
 */
package com.calleria.ui.screen.transaction_status

import android.content.Context
import android.os.Parcelable

interface TransactionStatusBehavior : Parcelable {

    fun getIcon(): Int

    fun isSuccess(): Boolean = false

    fun getOrderId(): Int? = null

    fun isTitleVisible(): Boolean = true

    fun getDescription(context: Context): String

    fun getFormattedDate(context: Context): String?

    fun getActionText(context: Context): String

    fun getTitle(context: Context): String
}

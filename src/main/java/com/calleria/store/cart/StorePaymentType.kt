/*
 * Describes a chosen payment method as a card id plus a type string, and answers type checks by
 * comparing that string.
 */
package com.calleria.store.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StorePaymentType(
    @SerializedName("cardId")
    val cardId: Int = 0,
    @SerializedName("paymentType")
    val paymentType: String,
) : Parcelable {
    /**
     * Each check needs the exact lowercase value, so a type such as "Cash" or any unlisted string
     * makes all six return false.
     */
    fun isCash() = paymentType == "cash"
    fun isCreditCard() = paymentType == "credit_card"
    fun isGooglePay() = paymentType == "google_pay"
    fun isOoredoo() = paymentType == "ooredoo"
    fun isWallet() = paymentType == "wallet"
    fun isDebitCard() = paymentType == "debit_card"

}

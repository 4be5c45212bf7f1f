/*
 * Models the payment methods a wallet flow can choose as a parcelable sealed hierarchy, where
 * methods with no data are singleton objects and card, phone and Google Pay choices carry fields.
 * Two when expressions map each case to a string, one sent to the API and one shown to users;
 * since they are exhaustive, a new subclass will not compile until both map it.
 */
package com.calleria.wallet.domain.entity

import android.os.Parcelable
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway
import kotlinx.parcelize.Parcelize

sealed class PaymentType : Parcelable {
  @Parcelize
  object Cash : PaymentType()

  @Parcelize
  object DebitCard : PaymentType()

  @Parcelize
  data class CreditCard(val id: Int, val cardNumber: String, val labelRef: Int) : PaymentType()

  @Parcelize
  data class Ooredoo(val phoneNumber: String? = null) : PaymentType()

  @Parcelize
  object AlbevoWallet : PaymentType()

  @Parcelize
  data class GooglePay(
    val gateway: GooglePayGateway,
    val allowedData: GooglePayAllowedData,
  ) : PaymentType()

  @Parcelize
  object None : PaymentType()

  /**
   * Only the None singleton matches.
   */
  fun isNone() = this == None

  fun getApiValue(): String = when (this) {
    is Cash -> "cash"
    is CreditCard -> "credit_card"
    is DebitCard -> "debit_card"
    is Ooredoo -> "ooredoo"
    is AlbevoWallet -> "wallet"
    is GooglePay -> "google_pay"
    None -> "none"
  }

  /**
   * Wording differs from the API value, e.g. AlbevoWallet shows "acme wallet" but sends "wallet".
   */
  fun getDisplayName(): String = when (this) {
    is Cash -> "cash"
    is CreditCard -> "credit card"
    is DebitCard -> "debit card"
    is Ooredoo -> "ooredoo"
    is AlbevoWallet -> "acme wallet"
    is GooglePay -> "google pay"
    None -> "none"
  }

  companion object
}

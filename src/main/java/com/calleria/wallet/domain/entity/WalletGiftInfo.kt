/*
 * Holds a wallet gift's amount, recipient phone and dialing code, and copies them in that order
 * into a WalletGiftRequest.
 */
package com.calleria.wallet.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import wallet.WalletGiftRequest

@Parcelize
data class WalletGiftInfo(
  var amount: String = "",
  var phone: String = "",
  // Defaults to the country dialing code
  val code: String = "+974",
) : Parcelable {
  /**
   * Amount and phone are mutable, so the request takes their values at call time.
   */
  fun toRequest() = WalletGiftRequest(amount, phone, code)
}

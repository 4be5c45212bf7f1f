/*
 * Builds navigation to the payment-types screen. The companion factory wraps an amount in a
 * NavDirections whose action id comes from NavIds and whose arguments bundle holds that amount
 * under "amount".
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds

public class WalletTopUpFragmentDirections private constructor() {
  private data class ActionToPaymentTypes(
    public val amount: Int,
  ) : NavDirections {
    public override val actionId: Int = NavIds.actionToPaymentTypes

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putInt("amount", this.amount)
        return result
      }
  }

  public companion object {
    public fun actionToPaymentTypes(amount: Int): NavDirections = ActionToPaymentTypes(amount)
  }
}

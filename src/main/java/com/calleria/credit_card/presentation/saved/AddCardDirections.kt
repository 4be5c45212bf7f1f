/*
 * Builds the navigation action that opens the add-card screen with a card spec and a checkout
 * flag. Callers use the companion factory, which wraps both values in a private NavDirections. The
 * navigation library then reads actionId and arguments when the action is followed.
 */
package com.calleria.credit_card.presentation.saved

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import res.ActionIds
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

class AddCardDirections private constructor() {
  private data class ActionToAddCard(
    val spec: CreditCardSpec?,
    val isFromCheckout: Boolean = false
  ) : NavDirections {
    override val actionId: Int = ActionIds.actionToAddCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The spec is written as Parcelable when its class supports that, otherwise as
        // Serializable. A null spec is still stored under the "spec" key in either case.
        if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable?)
        } else {
          throw UnsupportedOperationException(CreditCardSpec::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromCheckout defaults to false, so callers that omit it still send the key.
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        return result
      }
  }

  companion object {
    fun actionToAddCard(spec: CreditCardSpec?, isFromCheckout: Boolean = false): NavDirections =
        ActionToAddCard(spec, isFromCheckout)
  }
}

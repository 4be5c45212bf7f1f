/*
 * Builds the navigation action from the card-add screen to card verification. The companion
 * factory wraps a CreditCardVerifySpec in a private NavDirections, which takes its action id from
 * AdditionalMapper and stores the spec in its arguments bundle under the key "spec".
 */
package com.albevo.core.credit_card.presentation.add

import navigation.AdditionalMapper
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.core.credit_card.presentation.verification.CreditCardVerifySpec
import java.io.Serializable

class AddFragmentDirections private constructor() {
  private data class ActionToVerifyCard(
    val spec: CreditCardVerifySpec,
  ) : NavDirections {
    override val actionId: Int = AdditionalMapper.actionToVerifyCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a spec that implements both is stored as a
        // Parcelable. A spec that is neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CreditCardVerifySpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardVerifySpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(CreditCardVerifySpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each call returns a new action, which only builds its bundle when arguments is read.
     */
    fun actionToVerifyCard(spec: CreditCardVerifySpec): NavDirections = ActionToVerifyCard(spec)
  }
}

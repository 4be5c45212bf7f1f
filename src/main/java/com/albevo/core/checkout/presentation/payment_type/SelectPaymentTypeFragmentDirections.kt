/*
 * Builds the navigation action that leaves the payment type selection screen for the add card
 * flow. toAddCard wraps its parameters in a private NavDirections. That object takes its actionId
 * from NavigationActionIds, and its arguments getter packs the values into a Bundle under the keys
 * spec and isFromCheckout.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable
import strings2.NavigationActionIds

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SelectPaymentTypeFragmentDirections private constructor() {
    private data class ActionSelectPaymentTypeFragmentToAddCardNav(
        private val spec: CreditCardSpec?,
        private val isFromCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = NavigationActionIds.actionSelectPaymentTypeFragmentToAddCardNav

        /**
         * Builds a new Bundle on every read. A null spec is stored as a null entry under the key
         * rather than omitted.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both interfaces is written
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable?)
                } else {
                    throw UnsupportedOperationException(CreditCardSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromCheckout", this.isFromCheckout)
                return result
            }
    }

    companion object {
        /**
         * isFromCheckout has no default here, so callers always pass it.
         */
        fun toAddCard(spec: CreditCardSpec?, isFromCheckout: Boolean): NavDirections {
            return ActionSelectPaymentTypeFragmentToAddCardNav(spec, isFromCheckout)
        }
    }
}

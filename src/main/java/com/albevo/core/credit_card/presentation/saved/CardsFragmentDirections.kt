/*
 * Builds the navigation action from the saved-cards screen to the add-card destination. It packs
 * an optional CreditCardSpec and a checkout flag into the argument Bundle that the navigation
 * library reads. Callers go through the companion factory, and the outer class has a private
 * constructor.
 */
package com.albevo.core.credit_card.presentation.saved

import cardres.CardIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.core.credit_card.presentation.CreditCardSpec
import java.io.Serializable

class CardsFragmentDirections private constructor() {
    private data class ActionToAddCard(
        private val spec: CreditCardSpec?,
        private val isFromCheckout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = CardIds.actionToAddCard

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that is both is stored as a
                // parcelable. A null spec is still written under "spec".
                if (Parcelable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreditCardSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        CreditCardSpec::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("isFromCheckout", this.isFromCheckout)
                return result
            }
    }

    companion object {
        /**
         * isFromCheckout defaults to false, so callers outside checkout can leave it out.
         */
        fun actionToAddCard(
            spec: CreditCardSpec?,
            isFromCheckout: Boolean = false
        ): NavDirections = ActionToAddCard(spec, isFromCheckout)
    }
}

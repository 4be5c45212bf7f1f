/*
 * Builds navigation directions leaving the payment type screen: a login action that carries a
 * boolean flag and an action-only jump to a default destination. The constructor is private, so
 * callers use the companion factories.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import strings2.NavigationActionIds

class SelectPaymentTypeFragmentDirections2 private constructor() {
    private data class ToLoginNav(
        private val changeFromInternational: Boolean
    ) : NavDirections {
        override val actionId: Int = NavigationActionIds.to_Login

        /**
         * A new bundle is built on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("changeFromInternational", this.changeFromInternational)
                return result
            }
    }

    companion object {
        fun toLogin(
            changeFromInternational: Boolean
        ): NavDirections {
            return ToLoginNav(changeFromInternational)
        }

        fun toDefaultDestination(): NavDirections =
            ActionOnlyNavDirections(NavigationActionIds.toDefaultDestination)
    }
}

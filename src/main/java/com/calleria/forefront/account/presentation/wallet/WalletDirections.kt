/*
 * Builds the navigation action that opens the payment screen, with a PaymentWebViewLauncher as its
 * only argument. The factory returns the private data class as plain NavDirections, and the action
 * builds a new Bundle each time its arguments are read. It picks Parcelable or Serializable
 * storage by checking the launcher's declared type at runtime.
 */
package com.calleria.forefront.account.presentation.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import java.io.Serializable

class WalletDirections private constructor() {
    companion object DirectionsFactory {
        fun actionToPayment(launcher: PaymentWebViewLauncher): NavDirections =
          ActionToPayment(launcher)
    }

    /**
     * Being a data class, two actions holding equal launchers compare equal.
     */
    private data class ActionToPayment(private val launcher: PaymentWebViewLauncher) : NavDirections {
        override val actionId: Int = NavIds.action_to_payment
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored
            // with putParcelable under the "launcher" key.
            if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                result.putParcelable("launcher", launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                result.putSerializable("launcher", launcher as Serializable)
            } else {
                // The check looks at the declared class, not the instance, so if that class
                // implements neither interface, every read of arguments throws.
                throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}

/*
 * Rebuilds the fragment's one navigation argument from a Bundle. It requires a non-null "launcher"
 * entry and throws IllegalArgumentException when the key is absent or holds null.
 */
package com.albevo.core.checkout.presentation.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PaymentWebViewFragmentArgs(
    val launcher: PaymentWebViewLauncher
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            // The class loader is set first so that get can unparcel the app's launcher class.
            bundle.setClassLoader(PaymentWebViewFragmentArgs::class.java.classLoader)
            val __launcher : PaymentWebViewLauncher?
            if (bundle.containsKey("launcher")) {
                // PaymentWebViewLauncher is Parcelable, so for this type the check passes.
                if (Parcelable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java) || Serializable::class.java.isAssignableFrom(PaymentWebViewLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as PaymentWebViewLauncher?
                } else {
                    throw UnsupportedOperationException(PaymentWebViewLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, so the
                // constructor always receives a non-null launcher.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return PaymentWebViewFragmentArgs(__launcher)
        }
    }
}

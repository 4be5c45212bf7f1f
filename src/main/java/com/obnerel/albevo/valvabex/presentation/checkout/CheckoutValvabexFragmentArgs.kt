/*
 * Rebuilds the checkout screen's navigation arguments from a Bundle. fromBundle reads the required
 * "spec" entry and wraps it in CheckoutValvabexFragmentArgs. It throws when the key is missing,
 * the stored value is null, or the spec type can be neither Parcelable nor Serializable.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.valvabex.presentation.checkout.contract.ValvabexCheckoutSpec
import java.io.Serializable

data class CheckoutValvabexFragmentArgs(
    val spec: ValvabexCheckoutSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutValvabexFragmentArgs {
            // The class loader must be set before reading, so that a Parcelable spec can be
            // unmarshalled into its own class.
            bundle.setClassLoader(CheckoutValvabexFragmentArgs::class.java.classLoader)
            val __spec : ValvabexCheckoutSpec
            if (bundle.containsKey("spec")) {
                // This check depends only on the spec class, so for a given build one branch
                // always runs.
                if (Parcelable::class.java.isAssignableFrom(ValvabexCheckoutSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(ValvabexCheckoutSpec::class.java)) {
                    // A key that is present but holds null still fails here, through the elvis
                    // operator.
                    __spec = bundle.get("spec") as ValvabexCheckoutSpec? ?:
                            throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ValvabexCheckoutSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return CheckoutValvabexFragmentArgs(__spec)
        }
    }
}

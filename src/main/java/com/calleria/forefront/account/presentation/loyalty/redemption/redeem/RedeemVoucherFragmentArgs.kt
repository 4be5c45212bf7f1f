/*
 * Turns a fragment's argument Bundle into typed arguments holding one required RedeemVoucherSpec.
 * Parsing fails fast: a missing key, a null value or a type that cannot be stored in a Bundle each
 * throw instead of returning partial arguments.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RedeemVoucherFragmentArgs(
    val spec: RedeemVoucherSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemVoucherFragmentArgs {
            // This lets unparcelling of the spec find the app's classes; without it, reading a
            // custom Parcelable can fail with a class-not-found error.
            bundle.setClassLoader(RedeemVoucherFragmentArgs::class.java.classLoader)
            val __spec : RedeemVoucherSpec?
            if (bundle.containsKey("spec")) {
                // This checks the declared class, not the stored value. Because RedeemVoucherSpec
                // is Parcelable, the branch is fixed at compile time.
                if (Parcelable::class.java.isAssignableFrom(RedeemVoucherSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(RedeemVoucherSpec::class.java)) {
                    // The cast accepts null, so a stored null reaches the null check below instead
                    // of failing here.
                    __spec = bundle.get("spec") as RedeemVoucherSpec?
                } else {
                    throw UnsupportedOperationException(RedeemVoucherSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just as a missing key is, so the
                // constructor always gets a non-null spec.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RedeemVoucherFragmentArgs(__spec)
        }
    }
}

/*
 * Holds the loyalty screen's navigation arguments and rebuilds them from a bundle that keeps the
 * value under the key "spec".
 */
package com.calleria.forefront.account.presentation.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoyaltyFragmentArgs(
    val spec: LoyaltySpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyFragmentArgs {
            // Gives the bundle this class's loader so it can read the custom LoyaltySpec type
            // stored in it.
            bundle.setClassLoader(LoyaltyFragmentArgs::class.java.classLoader)
            val __spec_: LoyaltySpec
            // A missing key and a key holding null both throw IllegalArgumentException, with
            // different messages.
            if (bundle.containsKey("spec")) {
                // LoyaltySpec implements Parcelable, so this branch is taken, and the cast then
                // rejects a null stored value.
                if (Parcelable::class.java.isAssignableFrom(LoyaltySpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
                    __spec_ = bundle.get("spec") as LoyaltySpec?
                        ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LoyaltySpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return LoyaltyFragmentArgs(__spec_)
        }
    }
}

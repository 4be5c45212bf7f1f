/*
 * Rebuilds the onboarding screen's navigation arguments from a Bundle, reading an optional
 * LoyaltySpec stored under the key "spec".
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import java.io.Serializable

data class LoyaltyOnboardingFragmentArgs(
    val spec: LoyaltySpec? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyOnboardingFragmentArgs {
            // Sets this class's loader on the bundle so the stored LoyaltySpec can be unpacked
            // when it is read.
            bundle.setClassLoader(LoyaltyOnboardingFragmentArgs::class.java.classLoader)
            val __spec : LoyaltySpec?
            if (bundle.containsKey("spec")) {
                // Fails with UnsupportedOperationException when LoyaltySpec is neither Parcelable
                // nor Serializable; a key that is present but holds null yields null.
                if (Parcelable::class.java.isAssignableFrom(LoyaltySpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoyaltySpec::class.java)) {
                    __spec = bundle.get("spec") as LoyaltySpec?
                } else {
                    throw UnsupportedOperationException(LoyaltySpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __spec = null
            }
            return LoyaltyOnboardingFragmentArgs(__spec)
        }
    }
}

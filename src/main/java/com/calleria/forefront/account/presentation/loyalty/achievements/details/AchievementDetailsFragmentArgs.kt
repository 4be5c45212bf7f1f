/*
 * Builds the details screen's navigation arguments from a Bundle and requires a non-null spec
 * under the "spec" key.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AchievementDetailsFragmentArgs(
    val spec: AchievementDetailsSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AchievementDetailsFragmentArgs {
            // The Bundle needs this class loader so it can rebuild the spec's class when reading
            // it.
            bundle.classLoader = AchievementDetailsFragmentArgs::class.java.classLoader
            val __spec: AchievementDetailsSpec?
            if (bundle.containsKey("spec")) {
                // The spec can only be read if its class is Parcelable or Serializable; otherwise
                // an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)
                ) {
                    // A key that is present but holds null is rejected just like a missing key.
                    __spec = bundle.get("spec") as AchievementDetailsSpec?
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        AchievementDetailsSpec::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so a Bundle without "spec" fails with
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return AchievementDetailsFragmentArgs(__spec)
        }
    }
}

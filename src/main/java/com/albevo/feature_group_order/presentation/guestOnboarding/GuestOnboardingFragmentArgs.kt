/*
 * Rebuilds the fragment's navigation arguments from a Bundle, requiring a non-null launcher entry
 * and throwing when it is missing, null or of an unsupported type.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_group_order_contract.GuestGroupOrderLauncher
import java.io.Serializable

/**
 * This object contains arguments for the GuestOnboarding Fragment.
 * Currently, only the launcher is passed as an argument.
 */
data class GuestOnboardingFragmentArgs(
    val launcher: GuestGroupOrderLauncher
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): GuestOnboardingFragmentArgs {
            // Setting the class loader lets the stored launcher be unmarshalled with this module's
            // classes.
            bundle.setClassLoader(GuestOnboardingFragmentArgs::class.java.classLoader)
            val __launcher: GuestGroupOrderLauncher
            if (bundle.containsKey("launcher")) {
                // This tests the declared launcher type, not the stored value.
                if (Parcelable::class.java.isAssignableFrom(GuestGroupOrderLauncher::class.java) || Serializable::class.java.isAssignableFrom(GuestGroupOrderLauncher::class.java)) {
                    // A null entry is rejected even though the key exists.
                    __launcher = bundle.get("launcher") as GuestGroupOrderLauncher?
                        ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GuestGroupOrderLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return GuestOnboardingFragmentArgs(__launcher)
        }
    }
}

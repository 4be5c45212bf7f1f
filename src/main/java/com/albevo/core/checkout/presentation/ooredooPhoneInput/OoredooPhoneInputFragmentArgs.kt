/*
 * Rebuilds the fragment's required launcher argument from a navigation Bundle. It rejects a
 * missing key, a launcher type that is neither Parcelable nor Serializable, and a stored null.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OoredooPhoneInputFragmentArgs(val launcher: OoredooPhoneInputLauncher) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OoredooPhoneInputFragmentArgs {
            // Sets the class loader first, so app classes stored in the Bundle can be
            // unmarshalled.
            bundle.classLoader = OoredooPhoneInputFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else {
                // This fails only when the launcher type implements neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(OoredooPhoneInputLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                        OoredooPhoneInputLauncher::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OoredooPhoneInputLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A present key that holds null ends up in the elvis branch and throws.
                    val launcher =
                        bundle.get("launcher") as OoredooPhoneInputLauncher? ?: throw IllegalArgumentException(
                            "Argument \"launcher\" is marked as non-null but was passed a null value."
                        )
                    return OoredooPhoneInputFragmentArgs(launcher)
                }
            }
        }
    }
}

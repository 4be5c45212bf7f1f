/*
 * Rebuilds the filter fragment's navigation arguments from a Bundle, requiring a non-null launcher
 * under the "launcher" key and throwing otherwise.
 */
package com.calleria.merchant.presentation.filter

import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import java.io.Serializable

data class FiltersFragmentV2Args(
    val launcher: FiltersLauncher
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): FiltersFragmentV2Args {
            // The class loader is set before reading so that a Parcelable launcher can be
            // unmarshalled from this module's classes.
            bundle.classLoader = FiltersFragmentV2Args::class.java.classLoader
            val __launcher : com.calleria.core.merchant.ui.filter.FiltersLauncher?
            if (bundle.containsKey("launcher")) {
                // The check runs on the declared class, not the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(com.calleria.core.merchant.ui.filter.FiltersLauncher::class.java) || Serializable::class.java.isAssignableFrom(com.calleria.core.merchant.ui.filter.FiltersLauncher::class.java)) {
                   __launcher = bundle.get("launcher") as com.calleria.core.merchant.ui.filter.FiltersLauncher?
                } else {
                   throw UnsupportedOperationException(com.calleria.core.merchant.ui.filter.FiltersLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor always receives a non-null launcher.
                if (__launcher == null) {
                   throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
               throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return FiltersFragmentV2Args(__launcher)
        }
    }
}

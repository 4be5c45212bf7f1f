/*
 * Reads the required, non-null BundleDetailsLauncher navigation argument back out of a Bundle.
 */
package com.albevo.feature_bundle.presentation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BundlesDetailsFragmentArgs(
  val launcher: BundleDetailsLauncher
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BundlesDetailsFragmentArgs {
      // The class loader is set first so that the parcelled launcher can be unmarshalled.
      bundle.classLoader = BundlesDetailsFragmentArgs::class.java.classLoader
      val __launcher : BundleDetailsLauncher?
      if (bundle.containsKey("launcher")) {
        // BundleDetailsLauncher is Parcelable, so the first check always passes and the
        // unsupported-type branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(BundleDetailsLauncher::class.java)) {
          // The cast throws ClassCastException if "launcher" holds another type; an explicitly
          // stored null is rejected just below.
          __launcher = bundle.get("launcher") as BundleDetailsLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(BundleDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A bundle with no "launcher" key is an error, since the argument has no default value.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return BundlesDetailsFragmentArgs(__launcher)
    }
  }
}

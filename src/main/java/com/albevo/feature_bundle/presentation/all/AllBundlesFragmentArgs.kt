/*
 * Rebuilds the screen's navigation arguments from a Bundle through fromBundle, which needs a
 * non-null "launcher" entry whose type is Parcelable or Serializable.
 */
package com.albevo.feature_bundle.presentation.all

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AllBundlesFragmentArgs(
  val launcher: AllBundlesLauncher
) : NavArgs {

  companion object {
    @kotlin.jvm.JvmStatic
    fun fromBundle(bundle: Bundle): AllBundlesFragmentArgs {
      // The class loader is set before any read so that the stored launcher can be unpacked into
      // this module's class.
      bundle.classLoader = AllBundlesFragmentArgs::class.java.classLoader
      // A missing key fails at once instead of building args with no launcher.
      if (!bundle.containsKey("launcher")) {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have ".plus("an android:defaultValue"))
      }
      // The check looks at the class, not the value, so one branch is fixed for
      // AllBundlesLauncher; if that type were neither Parcelable nor Serializable, every call
      // would throw.
      if (Parcelable::class.java.isAssignableFrom(AllBundlesLauncher::class.java) ||
          Serializable::class.java.isAssignableFrom(AllBundlesLauncher::class.java)) {
        // A key that is present but mapped to null still throws, because launcher is non-null.
        @Suppress("UNCHECKED_CAST")
        val launcher = bundle.get("launcher") as AllBundlesLauncher?
            ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        return AllBundlesFragmentArgs(launcher)
      } else {
        throw UnsupportedOperationException(AllBundlesLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

}

/*
 * Rebuilds the redemption center screen's navigation arguments from a Bundle. fromBundle requires
 * a non-null "spec" entry whose type can be stored in a Bundle, and throws instead of falling back
 * to a default.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RedemptionCenterFragmentArgs(
  val spec: RedemptionCenterSpec
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedemptionCenterFragmentArgs {
      // Sets the class loader before reading so that a Parcelable or Serializable spec can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(RedemptionCenterFragmentArgs::class.java.classLoader)
      val __spec : RedemptionCenterSpec?
      if (bundle.containsKey("spec")) {
        // The check looks only at the fixed spec class, never at the bundle's contents, so it
        // either always passes or always throws.
        if (Parcelable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java)) {
          __spec = bundle.get("spec") as RedemptionCenterSpec?
        } else {
          throw UnsupportedOperationException(RedemptionCenterSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return RedemptionCenterFragmentArgs(__spec)
    }
  }
}

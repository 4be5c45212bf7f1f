/*
 * Rebuilds this fragment's navigation arguments from a Bundle, requiring a non-null
 * RedemptionCenterProductSpec under the key "spec".
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RedemptionCenterProductFragmentArgs(
  val spec: RedemptionCenterProductSpec
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RedemptionCenterProductFragmentArgs {
      // Sets the class loader so the Parcelable spec can be unmarshalled with this module's
      // classes.
      bundle.classLoader = RedemptionCenterProductFragmentArgs::class.java.classLoader
      val __spec : RedemptionCenterProductSpec?
      if (bundle.containsKey("spec")) {
        // The spec type is Parcelable, so this branch is taken and the else throw is not reached
        // for it.
        if (Parcelable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java)) {
          __spec = bundle.get("spec") as RedemptionCenterProductSpec?
        } else {
          throw UnsupportedOperationException(RedemptionCenterProductSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is rejected
        // below.
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return RedemptionCenterProductFragmentArgs(__spec)
    }
  }
}

/*
 * Rebuilds the tags screen's navigation arguments from a Bundle. The single "spec" entry must be
 * present, of a Parcelable or Serializable type, and non-null, or fromBundle throws.
 */
package com.calleria.merchant.presentation.marketplace.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceTagsFragmentArgs(
  val spec: MarketplaceTagsScreenSpec,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceTagsFragmentArgs {
      // Sets the class loader so the Parcelable spec can be read back from the Bundle.
      bundle.classLoader = MarketplaceTagsFragmentArgs::class.java.classLoader
      val __spec : MarketplaceTagsScreenSpec?
      if (bundle.containsKey("spec")) {
        // MarketplaceTagsScreenSpec is Parcelable, so this branch is taken and the
        // UnsupportedOperationException below is not thrown for it.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceTagsScreenSpec::class.java)) {
          __spec = bundle.get("spec") as MarketplaceTagsScreenSpec?
        } else {
          throw UnsupportedOperationException(MarketplaceTagsScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present with an explicit null, which is rejected separately.
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceTagsFragmentArgs(__spec)
    }
  }
}

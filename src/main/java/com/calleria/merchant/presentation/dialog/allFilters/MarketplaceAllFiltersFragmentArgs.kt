/*
 * Reads the dialog's required spec back out of a navigation Bundle and wraps it as typed NavArgs,
 * throwing rather than returning a partial object.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MarketplaceAllFiltersFragmentArgs(val spec: MarketplaceAllFiltersScreenSpec) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketplaceAllFiltersFragmentArgs {
      // The class loader is set first so that the bundle can rebuild the app's own spec class.
      bundle.setClassLoader(MarketplaceAllFiltersFragmentArgs::class.java.getClassLoader())
      val __spec : MarketplaceAllFiltersScreenSpec?
      if (bundle.containsKey("spec")) {
        // The check looks at the spec type, not the stored value, so it throws only if that type
        // is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceAllFiltersScreenSpec::class.java)) {
          __spec = bundle.get("spec") as MarketplaceAllFiltersScreenSpec?
        } else {
          throw UnsupportedOperationException(MarketplaceAllFiltersScreenSpec::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceAllFiltersFragmentArgs(__spec)
    }
  }
}

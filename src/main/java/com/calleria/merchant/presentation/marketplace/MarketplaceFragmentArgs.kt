/*
 * Carries the marketplace screen's one required argument, spec, into and out of an Android Bundle
 * under the key "spec" for navigation. toBundle stores it as Parcelable or Serializable, depending
 * on which interface the spec type implements. fromBundle reads it back and throws if the key is
 * missing or its value is null, so a built instance always holds a spec.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class MarketplaceFragmentArgs(
  public val spec: MarketplaceScreenSpec
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable. A type that implements neither throws instead of returning a partial Bundle.
    if (Parcelable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java)) {
      result.putParcelable("spec", this.spec as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java)) {
      result.putSerializable("spec", this.spec as Serializable)
    } else {
      throw UnsupportedOperationException(MarketplaceScreenSpec::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MarketplaceFragmentArgs {
      // The class loader is set before reading so that the stored spec can be restored as this
      // module's class.
      bundle.setClassLoader(MarketplaceFragmentArgs::class.java.classLoader)
      val __spec : MarketplaceScreenSpec?
      if (bundle.containsKey("spec")) {
        if (Parcelable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceScreenSpec::class.java)) {
          __spec = bundle.get("spec") as MarketplaceScreenSpec?
        } else {
          throw UnsupportedOperationException(MarketplaceScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__spec == null) {
          throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return MarketplaceFragmentArgs(__spec)
    }
  }
}

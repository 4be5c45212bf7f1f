/*
 * Rebuilds the navigation arguments of the product-based marketplace search screen from a Bundle.
 * The single argument, "spec", is required: a missing key, a null value or a spec type that is
 * neither Parcelable nor Serializable each end in an exception, never a default.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class MarketplaceProductBasedSearchFragmentArgs(
    public val spec: MarketplaceProductBasedSearchScreenSpec
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MarketplaceProductBasedSearchFragmentArgs {
            // Points the Bundle at this class's class loader so the stored spec can be
            // unmarshalled into the app's own type.
            bundle.classLoader = MarketplaceProductBasedSearchFragmentArgs::class.java.classLoader
            val __spec : MarketplaceProductBasedSearchScreenSpec?
            if (bundle.containsKey("spec")) {
                // Checks the spec's class at runtime, so this branch depends only on the declared
                // type, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(MarketplaceProductBasedSearchScreenSpec::class.java)) {
                    __spec = bundle.get("spec") as MarketplaceProductBasedSearchScreenSpec?
                } else {
                    throw UnsupportedOperationException(MarketplaceProductBasedSearchScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing one.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key cannot fall back.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return MarketplaceProductBasedSearchFragmentArgs(__spec)
        }
    }
}

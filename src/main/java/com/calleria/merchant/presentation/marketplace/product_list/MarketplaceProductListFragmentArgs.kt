/*
 * Carries the one required navigation argument, spec, between a Bundle and this typed data class.
 * toBundle stores the spec under the key "spec" as either a Parcelable or a Serializable, chosen
 * by which interface the spec type implements. fromBundle reads the same key back and rejects a
 * missing or null value, so the key and the type check must stay the same in both methods.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceProductListFragmentArgs(
    val spec: MarketplaceProductListScreenSpec
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a spec type that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
            bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java)) {
            bundle.putSerializable("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(MarketplaceProductListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceProductListFragmentArgs {
            // The bundle needs this app's class loader to rebuild the custom spec class when it is
            // unparceled.
            bundle.classLoader = MarketplaceProductListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MarketplaceProductListScreenSpec::class.java) && !Serializable::class.java.isAssignableFrom(
                    MarketplaceProductListScreenSpec::class.java
                )
            ) {
                throw UnsupportedOperationException(MarketplaceProductListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // bundle.get returns the value in whichever form toBundle stored it. The nullable
                // cast turns a null into the explicit IllegalArgumentException below, while a
                // value of another type fails the cast with ClassCastException.
                val tempSpec = bundle.get("spec") as MarketplaceProductListScreenSpec?
                    ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                return MarketplaceProductListFragmentArgs(tempSpec)
            }
        }
    }
}

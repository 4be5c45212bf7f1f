/*
 * Holds the required screen spec for the favorite merchant list screen and rebuilds it from a
 * navigation Bundle under the key "spec". fromBundle checks three things in order: the key is
 * present, the spec type can be stored in a bundle, and the value is non-null. It throws instead
 * of falling back, because the argument has no default.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import java.io.Serializable

data class FavoriteMerchantListFragmentArgs(val spec: FavoriteMerchantListScreenSpec) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteMerchantListFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so an
            // unparcelled spec can resolve its own class.
            bundle.classLoader = FavoriteMerchantListFragmentArgs::class.java.classLoader
            val __spec : FavoriteMerchantListScreenSpec?
            if (bundle.containsKey("spec")) {
                // This checks the declared class, not the stored value, so it passes or fails the
                // same way for every bundle; the cast below is unchecked.
                if (Parcelable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java)) {
                    __spec = bundle.get("spec") as FavoriteMerchantListScreenSpec?
                } else {
                    throw UnsupportedOperationException(FavoriteMerchantListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null still fails, because the argument is declared
                // non-null.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return FavoriteMerchantListFragmentArgs(__spec)
        }
    }
}

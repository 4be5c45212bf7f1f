/*
 * Rebuilds the fragment's navigation arguments from a Bundle, accepting only a present, non-null
 * FavoritesScreenSpec under the key "spec" and throwing otherwise.
 */
package com.obnerel.albevo.favorites.main.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.favorites.main.contract.FavoritesScreenSpec
import java.io.Serializable

data class FavoritesFragmentArgs(
    val spec: FavoritesScreenSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes when the value is read below.
            bundle.classLoader = FavoritesFragmentArgs::class.java.classLoader
            val spec: FavoritesScreenSpec?
            if (bundle.containsKey("spec")) {
                // This runtime check throws UnsupportedOperationException when FavoritesScreenSpec
                // is neither Parcelable nor Serializable, before any value is read.
                if (Parcelable::class.java.isAssignableFrom(FavoritesScreenSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoritesScreenSpec::class.java)) {
                    spec = bundle.get("spec") as FavoritesScreenSpec?
                } else {
                    throw UnsupportedOperationException(FavoritesScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return FavoritesFragmentArgs(spec)
        }
    }
}

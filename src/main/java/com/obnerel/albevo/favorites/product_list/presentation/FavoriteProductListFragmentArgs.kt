/*
 * Rebuilds the favorite product list fragment's single required argument, a
 * FavoriteProductListScreenSpec stored under the "spec" key, from a navigation Bundle. It throws
 * instead of returning a partial object when that argument is absent, null or of an unsupported
 * type.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import java.io.Serializable

data class FavoriteProductListFragmentArgs(
    val spec: FavoriteProductListScreenSpec,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteProductListFragmentArgs {
            // The bundle's class loader is set first so that the stored spec can be unmarshalled
            // with this module's classes.
            bundle.classLoader = FavoriteProductListFragmentArgs::class.java.classLoader
            val __spec: FavoriteProductListScreenSpec?
            if (bundle.containsKey("spec")) {
                // The check runs on the declared class, not on the stored value, so a spec type
                // that is neither Parcelable nor Serializable fails even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java)
                ) {
                    __spec = bundle.get("spec") as FavoriteProductListScreenSpec?
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FavoriteProductListScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }

            return FavoriteProductListFragmentArgs(__spec)
        }
    }}

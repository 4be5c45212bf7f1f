/*
 * Rebuilds the bottom sheet's single navigation argument from a Bundle. fromBundle reads the
 * "spec" key and wraps it in the data class, and it throws rather than return an object when the
 * key is absent, holds null, or the spec type cannot be stored in a Bundle.
 */
package com.calleria.merchant.presentation.sortProducts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SortProductsBottomSheetArgs(
    val spec: SortProductsScreenSpec,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortProductsBottomSheetArgs {
            // Set before get so that unparcelling a Parcelable spec resolves its class through the
            // app's class loader.
            bundle.classLoader = SortProductsBottomSheetArgs::class.java.classLoader
            val `spec`: SortProductsScreenSpec?
            if (bundle.containsKey("spec")) {
                // This checks the declared type, not the stored value.
                if (Parcelable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)
                    || Serializable::class.java.isAssignableFrom(SortProductsScreenSpec::class.java)
                ) {
                    `spec` = bundle.get("spec") as SortProductsScreenSpec?
                    if (`spec` == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SortProductsScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return SortProductsBottomSheetArgs(`spec`)
        }
    }
}

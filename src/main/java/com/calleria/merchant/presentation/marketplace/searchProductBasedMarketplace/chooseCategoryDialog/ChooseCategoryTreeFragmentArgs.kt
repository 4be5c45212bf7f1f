/*
 * Rebuilds the screen's navigation arguments from a Bundle and requires a non-null spec stored
 * under the key "spec". fromBundle checks that the key exists, that the spec type can be stored in
 * a Bundle, and that the stored value is not null, and it throws on each failure.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChooseCategoryTreeFragmentArgs(
    val spec: ChooseCategoryTreeScreenSpec,
    ) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
     companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCategoryTreeFragmentArgs {
            // Set so that the Bundle can unmarshal the spec class with this app's class loader.
            bundle.classLoader = ChooseCategoryTreeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ChooseCategoryTreeScreenSpec::class.java) &&
                !Serializable::class.java.isAssignableFrom(ChooseCategoryTreeScreenSpec::class.java)) {
                throw UnsupportedOperationException("${ChooseCategoryTreeScreenSpec::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails here.
            val spec = bundle.get("spec") as ChooseCategoryTreeScreenSpec? ?:
            throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
            return ChooseCategoryTreeFragmentArgs(spec)
        }
    }
}

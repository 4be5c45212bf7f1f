/*
 * Builds navigation directions to the product page by packing the given spec into an argument
 * bundle under the "spec" key. Callers get the directions only through the companion factory, and
 * the private class rebuilds the bundle each time its arguments are read.
 */
package com.albevo.feature_bundle.presentation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import java.io.Serializable
import navigation.ActionIds

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class BundleDetailsNavigation private constructor() {

    private data class ToProductPageNav(private val spec: ProductPageSpec) : NavDirections {
        override val actionId: Int = ActionIds.toProductPage

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Checks the declared spec type at runtime and tries Parcelable before
                // Serializable, so a type implementing both is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductPageSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toProductPage(spec: ProductPageSpec): NavDirections = ToProductPageNav(spec)
    }
}

/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle. It requires a non-null spec
 * stored under the key "spec" and wraps it in a NavArgs data class.
 */
package com.obnerel.albevo.product_review.create.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec
import java.io.Serializable

data class CreateProductReviewBottomSheetArgs(
    val spec: CreateProductReviewScreenSpec,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateProductReviewBottomSheetArgs {
            // Set before any read so the bundle can unmarshal the spec with the class loader that
            // knows the app's own types.
            bundle.classLoader = CreateProductReviewBottomSheetArgs::class.java.classLoader
            val __spec: CreateProductReviewScreenSpec?
            if (bundle.containsKey("spec")) {
                // The check looks at the declared type, not the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(CreateProductReviewScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(
                        CreateProductReviewScreenSpec::class.java,
                    )
                ) {
                    // A key that is present but holds null still fails here instead of producing
                    // args with a null spec.
                    __spec = bundle.get("spec") as CreateProductReviewScreenSpec?
                        ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CreateProductReviewScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return CreateProductReviewBottomSheetArgs(__spec)
        }
    }
}

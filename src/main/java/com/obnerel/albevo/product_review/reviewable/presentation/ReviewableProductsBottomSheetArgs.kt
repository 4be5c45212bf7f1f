/*
 * Rebuilds the bottom sheet's one required argument from a Bundle by reading a
 * ReviewableProductsScreenSpec stored under "spec". fromBundle throws IllegalArgumentException
 * when the key is missing or holds null. It throws UnsupportedOperationException when the spec
 * type is neither Parcelable nor Serializable.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenSpec
import java.io.Serializable

data class ReviewableProductsBottomSheetArgs(
  val spec: ReviewableProductsScreenSpec
) : NavArgs {

  companion object {

    /**
     * @param bundle bundle containing all arguments
     * @return ReviewableProductsBottomSheetArgs with arguments extracted from a bundle
     * @throws IllegalArgumentException if the value of the navigation argument is illegal
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewableProductsBottomSheetArgs {
      // The class loader is set before any read so the Bundle can unmarshal the spec class that
      // belongs to this module.
      bundle.classLoader = com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsBottomSheetArgs::class.java.classLoader
      val spec : ReviewableProductsScreenSpec?
      if (bundle.containsKey("spec")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewableProductsScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(ReviewableProductsScreenSpec::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast and is rejected by
          // the explicit check below.
          spec = bundle.get("spec") as ReviewableProductsScreenSpec?
          if (spec == null) {
            throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ReviewableProductsScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
      }
      return ReviewableProductsBottomSheetArgs(spec)
    }
  }
}

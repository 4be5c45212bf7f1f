/*
 * Builds the navigation action that opens the create-review screen and packs a
 * CreateProductReviewScreenSpec into a Bundle under the key "spec". Callers reach the private
 * action class only through the companion factory, and the arguments Bundle is rebuilt on every
 * read.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnerel.albevo.product_review.R
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec
import java.io.Serializable

class CreateProductReviewDirections private constructor() {
  private data class ToCreateProductReview(
    val spec: CreateProductReviewScreenSpec
  ) : NavDirections {
    override val actionId: Int = R.id.to_create_product_review

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared spec class, not the instance. Parcelable is chosen when it
        // applies, then Serializable; if neither applies, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(CreateProductReviewScreenSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateProductReviewScreenSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(CreateProductReviewScreenSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toCreateProductReview(spec: CreateProductReviewScreenSpec): NavDirections =
        ToCreateProductReview(spec)
  }
}

/*
 * Parcelable data holder for a single flag telling whether all products have been reviewed.
 */
package com.obnerel.albevo.product_review.reviewable.contract

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewableProductsScreenResult(
    val isAllProductsReviewed: Boolean,
) : Parcelable {
    companion object
}

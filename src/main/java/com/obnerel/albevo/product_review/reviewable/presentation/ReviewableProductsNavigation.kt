/*
 * Lists the navigation events the reviewable-products view model emits: going back, showing the
 * review-created message, or opening review creation with a spec.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec

sealed interface ReviewableProductsNavigation
{
    data object ToBack : ReviewableProductsNavigation

    data object ToReviewCreatedMessage : ReviewableProductsNavigation

    class ToCreateProductReview(
        val spec: CreateProductReviewScreenSpec
    ) : ReviewableProductsNavigation
}

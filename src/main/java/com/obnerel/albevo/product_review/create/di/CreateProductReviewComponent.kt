/*
 * Component contract whose Factory builds it from CreateProductReviewDependencies; inject is then
 * called on the bottom sheet to fill its members.
 */
package com.obnerel.albevo.product_review.create.di

import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewBottomSheet

interface CreateProductReviewComponent {
  interface Factory {
    fun create(dependencies: CreateProductReviewDependencies): CreateProductReviewComponent
  }

  fun inject(bottomSheet: CreateProductReviewBottomSheet)
}

/*
 * Dagger component that injects the reviewable-products bottom sheet, built through its factory
 * from a ReviewableProductsDependencies instance supplied from outside.
 */
package com.obnerel.albevo.product_review.reviewable.di

import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsBottomSheet
import dagger.Component

@Component(
    dependencies = [ReviewableProductsDependencies::class],
)
interface ReviewableProductsComponent {
    fun inject(bottomSheet: ReviewableProductsBottomSheet)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ReviewableProductsDependencies): ReviewableProductsComponent
    }
}

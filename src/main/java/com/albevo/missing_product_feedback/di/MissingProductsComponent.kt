/*
 * Component contract that injects the bottom sheet; its builder takes the screen arguments and the
 * external dependencies, then builds.
 */
package com.albevo.missing_product_feedback.di

import com.albevo.missing_product_feedback.presentation.MissedProductArguments
import com.albevo.missing_product_feedback.ui.MissingProductsBottomSheet

interface MissingProductsComponent {
    fun inject(missingProductsBottomSheet: MissingProductsBottomSheet)

    /**
     * params and dependencies each return the builder, so the calls can chain before build.
     */
    interface Builder {
        fun build(): MissingProductsComponent

        fun params(missedProductArguments: MissedProductArguments): Builder

        fun dependencies(missingProductDependencies: MissingProductDependencies): Builder
    }
}

/*
 * Dagger module that supplies the reviewable-products data source, obtained from the KMM use-case
 * provider, and a navigation event channel for reviewable-products navigation.
 */
package com.obnerel.albevo.product_review.reviewable.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import solreNor.data.source.ReviewableProductsDataSource
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsNavigation
import dagger.Module
import dagger.Provides

@Module
class ReviewableProductsModule2 {
    @Provides
    fun provideSolreNorUseCase(kmmUseCaseProvider: KMMUseCaseProvider): ReviewableProductsDataSource {
        return kmmUseCaseProvider.obtainReviewableProductsDataSource()
    }

    /**
     * Unscoped, so each injection that asks for the navigator gets a new NavigationEventBus
     * instance.
     */
    @Provides
    fun provideNavigator(): NavigationEvents<ReviewableProductsNavigation> {
        return NavigationEventBus()
    }
}

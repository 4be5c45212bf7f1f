/*
 * Dagger module supplying the review-creation screen's data source and navigation bus; the data
 * source is taken from the shared use case provider that the component's dependencies expose.
 */
package com.obnerel.albevo.product_review.create.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewEvent
import dagger.Module
import dagger.Provides
import solreNor.data.source.ReviewableProductsDataSource

@Module
class CreateProductReviewModule {

  @Provides
  fun provideUseCase(kmmUseCaseProvider: KMMUseCaseProvider): ReviewableProductsDataSource {
    return kmmUseCaseProvider.obtainReviewableProductsDataSource()
  }

  @Provides
  fun provideNavigator(): NavigationEvents<CreateProductReviewEvent> = NavigationEventBus()
}

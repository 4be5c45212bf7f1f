/*
 * Dagger module that gets OrderEligibilityChecker from KMMUseCaseProvider rather than constructing
 * it.
 */
package com.calleria.feature_order.helpFindYou.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker
import dagger.Module
import dagger.Provides

@Module
abstract class HelpUsFindModule {

    companion object {
        @Provides
        fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderEligibilityChecker {
            // This binding has no scope annotation, so the provider is asked again for each
            // injection.
            return kmmUseCaseProvider.obtainOrderEligibilityChecker()
        }
    }
}

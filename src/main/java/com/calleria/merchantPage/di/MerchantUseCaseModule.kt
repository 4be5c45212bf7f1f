/*
 * Dagger module that obtains merchant-related use cases from KMMUseCaseProvider and scopes each
 * one with @AppScope.
 */
package com.calleria.merchantPage.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import app.domain.review.TorneNixInteractor
import dagger.Module
import dagger.Provides

@Module
abstract class MerchantUseCaseModule {
    /**
     * The providers live in the companion object so that Dagger can call them without an instance
     * of the abstract module.
     */
    companion object {

        @Provides
        @AppScope
        fun provideMerchantUseCase(kmmUseCaseProvider: KMMUseCaseProvider): TorneNixInteractor {
            return kmmUseCaseProvider.obtainCartSync()
        }


        @Provides
        @AppScope
        fun provideMerchantDomainUseCase(kmmUseCaseProvider: KMMUseCaseProvider): MerchantFavoriteUseCase {
            return kmmUseCaseProvider.obtainMerchantAvailability()
        }

    }


}

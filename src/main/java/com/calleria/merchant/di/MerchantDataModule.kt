/*
 * Supplies the merchant Retrofit service and two objects taken from the shared-module
 * KMMUseCaseProvider.
 */
package com.calleria.merchant.di

import com.calleria.merchant.data.MerchantApiService
import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import search.suggestion2.SuggestionFlowSource as MerchantSearchUseCase
import dagger.Module
import dagger.Provides
import marketplace.tagfilters.TagFilterStore

@Module
abstract class MerchantDataModule {

    /**
     * The providers sit in the companion so Dagger can call them statically, without an instance
     * of the abstract module.
     */
    companion object {

        @Provides
        fun provideMerchantApiService(retrofitProvider: RetrofitProvider): MerchantApiService {
            // This provider is unscoped, so every injection gets a new proxy created from
            // primaryRetrofit.
            return retrofitProvider.primaryRetrofit.create(MerchantApiService::class.java)
        }

        /**
         * The bound type is SuggestionFlowSource, imported here under the alias
         * MerchantSearchUseCase.
         */
        @Provides
        fun provideMerchantUseCase(kmmUseCaseProvider: KMMUseCaseProvider): MerchantSearchUseCase {
            return kmmUseCaseProvider.obtainSuggestionFlowSource()
        }

        /**
         * The TagFilterStore comes from the same shared provider as the search use case, through
         * obtainTagFilterStore().
         */
        @Provides
        fun provideTagFilterStore(kmmUseCaseProvider: KMMUseCaseProvider): TagFilterStore {
            return kmmUseCaseProvider.obtainTagFilterStore()
        }
    }
}

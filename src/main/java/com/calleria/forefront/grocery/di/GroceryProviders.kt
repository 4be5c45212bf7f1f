/*
 * Dagger module that gives the grocery graph its category-page use cases. Each one is obtained
 * from the shared KMMUseCaseProvider on every injection, because the providers are unscoped.
 */
package com.calleria.forefront.grocery.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class GroceryProviders {
    companion object {
        @Provides
        fun provideNfvCategoryUseCase(kmmUseCaseProvider: KMMUseCaseProvider): GridCategoryUseCase {
            return kmmUseCaseProvider.obtainNfvCategoryFilter()
        }

        /**
         * Injection sites match on the return type, NFVFavoriteMerchantsUseCase, not on the method
         * name.
         */
        @Provides
        fun provideNfvCategoryDetailUseCase(kmmUseCaseProvider: KMMUseCaseProvider): NFVFavoriteMerchantsUseCase {
            return kmmUseCaseProvider.obtainNfvCategoryList()
        }

        @Provides
        fun provideNfvCategoryFilterUseCase(kmmUseCaseProvider: KMMUseCaseProvider): NFVCategoryPageUseCase {
            return kmmUseCaseProvider.obtainNfvCategoryDetail()
        }
    }
}

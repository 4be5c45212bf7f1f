/*
 * Binds GridCategoryUseCase to whatever KMMUseCaseProvider.obtainNfvCategoryFilter returns.
 */
package com.calleria.albevo.presentation.splash.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import dagger.Module
import dagger.Provides

@Module
internal abstract class NfvCategoryPageModule {
    companion object {

        /**
         * This is a static provider in the companion, so Dagger can call it without an instance of
         * the abstract module.
         */
        @Provides
        fun provideNfvCategoryPageUseCase(kmmUseCaseProvider: KMMUseCaseProvider): GridCategoryUseCase =
            kmmUseCaseProvider.obtainNfvCategoryFilter()
    }
}

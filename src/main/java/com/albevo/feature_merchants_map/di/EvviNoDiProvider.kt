package com.albevo.feature_merchants_map.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import evvino.domain.EvviNoRepository

/**
 * DI provider for merchants map feature module.
 */
abstract class EvviNoDiProvider {

    companion object {

        /**
         * Provide shared KMM use case.
         */
        fun provideSharedUseCase(kmmUseCaseProvider: KMMUseCaseProvider): EvviNoRepository {
            // The repository returned here comes from the shared KMM provider's
            // obtainAddressLookup, so the shared module decides which instance is handed out.
            return kmmUseCaseProvider.obtainAddressLookup()
        }
    }
}

/*
 * Dagger module that splits the shared KMMUseCaseProvider, which comes from DeliveryDependencies,
 * into separate Snoosend use case bindings. This lets a screen inject only the use case it needs.
 * Every provider method forwards to one obtain call on that provider and does nothing else.
 */
package com.calleria.feature_delivery.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import dagger.Module
import dagger.Provides

@Module
abstract class SnoosendUseCaseModule {
    /**
     * The providers live in the companion, so the module can stay abstract and Dagger calls them
     * without creating a module instance.
     */
    companion object SnoosendUseCaseProvider {
        /**
         * This binding is unscoped, so each injection site triggers a new obtain call. Whether
         * that call returns a new object depends on KMMUseCaseProvider.
         */
        @Provides
        fun provideEstimationAndPriceUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendGetEstimationAndPriceUseCase = kmmUseCaseProvider.obtainSnoosendGetEstimationAndPrice()

        @Provides
        fun providePriceTipsUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendGetPriceTipsUseCase = kmmUseCaseProvider.obtainSnoosendGetPriceTips()

        @Provides
        fun provideLocationsUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendGetLocationsUseCase = kmmUseCaseProvider.obtainSnoosendGetLocations()

        @Provides
        fun providePickupEtaUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendGetPickupEtaUseCase = kmmUseCaseProvider.obtainSnoosendGetPickupEta()

        @Provides
        fun provideScheduleUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendGetScheduleUseCase = kmmUseCaseProvider.obtainSnoosendGetSchedule()

        @Provides
        fun provideSnoosendUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SnoosendUseCase = kmmUseCaseProvider.obtainSnoosendUseCase()
    }
}

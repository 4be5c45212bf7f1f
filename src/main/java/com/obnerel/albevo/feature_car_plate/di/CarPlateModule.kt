/*
 * Supplies two bindings: a CarDetailsApi created from the primary Retrofit instance, and the car
 * models use case obtained from KMMUseCaseProvider.
 */
package com.obnerel.albevo.feature_car_plate.di

import carDetails.api.CarDetailsApi
import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import dagger.Module
import dagger.Provides
import taldeTec.TaldeTecCarModelsUseCase

@Module
abstract class CarPlateModule {

    /**
     * Provides functions sit in the companion object so they can be called without an instance of
     * the abstract module.
     */
    companion object {

        @Provides
        fun provideCarPlateApi(retrofitProvider: RetrofitProvider): CarDetailsApi =
            retrofitProvider.primaryRetrofit.create(CarDetailsApi::class.java)

        @Provides
        fun provideUseCases(kmmUseCaseProvider: KMMUseCaseProvider): TaldeTecCarModelsUseCase =
            kmmUseCaseProvider.obtainTaldeTecCarModelsUseCase()
    }
}

/*
 * Supplies the bindings the order-rating component does not take straight from its dependencies: a
 * tracking use case from the multiplatform provider, a navigation bus typed to OrderRateEffect,
 * and a Retrofit-built TipsDetailApi. All three providers are static companion methods, and none
 * has a scope annotation.
 */
package com.albevo.order_rate.di

import app.selsania.usecase.SelsaNiaUseCase
import com.calleria.network.RetrofitProvider
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.order_rate.data.TipsDetailApi
import com.albevo.order_rate.presentation.OrderRateEffect
import dagger.Module
import dagger.Provides

@Module
abstract class OrderRateModule {

    companion object {
        @Provides
        fun provideKmmDependency(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): SelsaNiaUseCase {
            // The SelsaNiaUseCase binding comes from the multiplatform provider, so this
            // screen and that provider share its source.
            return kmmUseCaseProvider.obtainTracking()
        }

        @Provides
        fun provideNavigator(): NavigationEvents<OrderRateEffect> =
            NavigationEventBus<OrderRateEffect>()

        @Provides
        fun provideOrderRateApi(retrofitProvider: RetrofitProvider): TipsDetailApi {
            // Retrofit builds the implementation from the interface's annotations, using the
            // configuration of primaryRetrofit.
            return retrofitProvider.primaryRetrofit.create(TipsDetailApi::class.java)
        }
    }
}

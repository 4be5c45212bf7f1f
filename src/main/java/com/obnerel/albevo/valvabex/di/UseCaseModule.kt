/*
 * Adds navigation buses and use cases to the valvabex graph. Every use case comes from the
 * KMMUseCaseProvider that the graph receives through ValvabexScreenDependencies.
 */
package com.obnerel.albevo.valvabex.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.valvabex.presentation.ValvabexNavigation
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutChanges
import dagger.Module
import dagger.Provides

@Module
class UseCaseModule {

    /**
     * Neither this method nor the component has a scope, so each injection receives a new
     * NavigationEventBus.
     */
    @Provides
    fun provideScreenNavigator(): NavigationEvents<ValvabexNavigation> {
        return NavigationEventBus()
    }

    @Provides
    fun provideCheckoutNavigator(): NavigationEvents<CheckoutChanges> {
        return NavigationEventBus()
    }

    /**
     * The bound type is inferred from the provider's method, so changing that method's return type
     * changes what the graph offers.
     */
    @Provides
    fun provideValvabexDomainUseCase(kmmUseCaseProvider: KMMUseCaseProvider) = kmmUseCaseProvider.obtainValvabexSummary()

    @Provides
    fun provideRecommendationsUseCase(kmmUseCaseProvider: KMMUseCaseProvider) = kmmUseCaseProvider.obtainGarneLio()

    @Provides
    fun provideVoucherUseCase(kmmUseCaseProvider: KMMUseCaseProvider) = kmmUseCaseProvider.obtainValvabexVoucher()

    @Provides
    fun provideDeliveryUseCase(kmmUseCaseProvider: KMMUseCaseProvider) = kmmUseCaseProvider.obtainDeliveryUseCase()

    @Provides
    fun provideCartUseCase(kmmUseCaseProvider: KMMUseCaseProvider) = kmmUseCaseProvider.obtainCartUseCase()
}

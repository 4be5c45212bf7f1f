/*
 * Supplies the order-tracking bindings to Dagger: the three service types are all obtained from
 * the injected KMMUseCaseProvider, and a new NavigationEventBus backs
 * NavigationEvents<OrderTrackingEvent>. Dagger binds by return type, so each provider is matched
 * by the type it returns, whatever its method name says.
 */
package com.calleria.feature_order.orderTracking.di

import com.calleria.feature_order.orderTracking.presentation.OrderTrackingEvent
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import dagger.Module
import dagger.Provides
import app.seltaria.service.SeltaRiaService

@Module
class OrderTrackingModule {

    @Provides
    fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderRemoteService =
        kmmUseCaseProvider.obtainOrderService()

    @Provides
    fun provideOrderStatusUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderUseCase =
        kmmUseCaseProvider.obtainOrderCheckout()

    @Provides
    fun provideOrderRepository(kmmUseCaseProvider: KMMUseCaseProvider): SeltaRiaService =
        kmmUseCaseProvider.obtainSeltaRiaService()

    /**
     * The method has no scope annotation, so Dagger runs it again for each request, and separate
     * consumers get separate bus instances.
     */
    @Provides
    fun provideNavigator(): NavigationEvents<OrderTrackingEvent> =
        NavigationEventBus()
}

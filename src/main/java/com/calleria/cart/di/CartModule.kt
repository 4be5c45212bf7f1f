/*
 * Supplies the cart component's bindings that have no constructor of their own: five use cases or
 * sources taken from the shared KMMUseCaseProvider, and two NavigationEventBus instances, one
 * typed for cart targets and one for group order cart targets.
 */
package com.calleria.cart.di

import app.seltaria.service.SeltaRiaService
import app.profile2.ProfileLoader
import cart.promotion.CartPromotionBannerSource
import com.calleria.cart.presentation.cart.CartNavigationTarget
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import dagger.Module
import dagger.Provides

@Module
internal class CartModule {

    /**
     * These bindings are unscoped, so obtainSeltaRiaService runs on every injection. Any sharing
     * depends on what the provider returns.
     */
    @Provides
    fun provideSeltaRiaService(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): SeltaRiaService {
        return kmmUseCaseProvider.obtainSeltaRiaService()
    }

    /**
     * The banner source is the object obtainCacheFetch returns; this module adds no wrapping
     * around it.
     */
    @Provides
    fun provideCartPromotionBannerSource(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): CartPromotionBannerSource {
        return kmmUseCaseProvider.obtainCacheFetch()
    }

    /**
     * Each request builds a new bus, so two classes share cart navigation events only if they
     * receive the same injected instance.
     */
    @Provides
    fun provideNavigationBus(): NavigationEvents<CartNavigationTarget> {
        return NavigationEventBus()
    }

    @Provides
    fun provideOrderUseCase(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): OrderUseCase {
        // The OrderUseCase binding is the result of obtainOrderCheckout, so any class injecting
        // OrderUseCase gets that object.
        return kmmUseCaseProvider.obtainOrderCheckout()
    }

    @Provides
    fun provideProfileLoader(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): ProfileLoader {
        return kmmUseCaseProvider.obtainProfileLoader()
    }

    /**
     * The separate type parameter keeps group order navigation targets off the cart bus; this bus
     * is also a new instance per request.
     */
    @Provides
    fun provideGroupOrderNavigationBus(): NavigationEvents<GroupOrderCartNavigationTarget> {
        return NavigationEventBus()
    }

    @Provides
    fun provideGroupOrderUseCase(
        kmmUseCaseProvider: KMMUseCaseProvider
    ): GroupOrderUseCase {
        return kmmUseCaseProvider.obtainGroupOrder()
    }

}

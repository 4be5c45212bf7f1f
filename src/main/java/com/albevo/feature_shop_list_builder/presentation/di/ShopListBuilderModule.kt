/*
 * Supplies the Dagger bindings for the shop-list builder pages: a multi-search data source taken
 * from the shared KMM provider, cart delegates built from cart, delivery and feature-toggle use
 * cases, and two navigation event buses. Every input type these providers ask for is exposed by
 * ShopListPageDependencies. The CartDelegate is scoped, so within one component instance the
 * CartPanelUIDelegate and any other consumer share one delegate. The MerchantCart delegate and
 * both buses are unscoped, so each injection request gets a new instance.
 */
package com.albevo.feature_shop_list_builder.presentation.di

import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ListBuilderEvent
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultNavigationEvent
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.DefaultCartDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.DefaultCartPanelUIDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCartDelegate
import com.albevo.featuretoggle.FeatureManager
import dagger.Module
import dagger.Provides
import multisearch.MultiSearchDataSource

@Module
class ShopListBuilderModule {
    companion object {
        /**
         * Declared in the companion object so Dagger can call it statically, without creating a
         * module instance.
         */
        @Provides
        fun provideSharedUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider
        ): MultiSearchDataSource {
            return kmmUseCaseProvider.obtainNotifications()
        }
    }

    /**
     * ShopListBuilderScope keeps one delegate for the lifetime of the component, so cart state it
     * holds is shared by everything injected from the same component.
     */
    @Provides
    @ShopListBuilderScope
    fun provideCartDelegate(
        cartUseCase: CartUseCase,
        deliveryConfigUseCase: DeliveryFeeDialogBuilder,
        cartPanelUseCase: CartPanelUseCase,
        deliveryFeePanelUseCase: CartController,
        combinedCartUseCase: CartOperations,
        featureManager: FeatureManager
    ): CartDelegate {
        // Arguments are passed by position, so they must follow DefaultCartDelegate's constructor
        // order, not the parameter order above.
        return DefaultCartDelegate(
            cartUseCase,
            deliveryConfigUseCase,
            cartPanelUseCase,
            deliveryFeePanelUseCase,
            combinedCartUseCase,
            featureManager
        )
    }

    @Provides
    fun provideCartPanelUIDelegate(cartDelegate: CartDelegate): CartPanelUIDelegate {
        // Wraps whichever CartDelegate the graph provides, which is the scoped instance above.
        return DefaultCartPanelUIDelegate(cartDelegate)
    }

    /**
     * Dagger matches these parameters by type, so their order does not matter. The order used in
     * the constructor call below does matter.
     */
    @Provides
    fun provideCheckedCartDelegate(
        cartUseCase: CartUseCase,
        deliveryConfigUseCase: DeliveryFeeDialogBuilder,
        cartPanelUseCase: CartPanelUseCase,
        deliveryFeePanelUseCase: CartController,
        featureManager: FeatureManager,
        combinedCartUseCase: CartOperations,
        checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
    ): MerchantCart {
        // The constructor takes its arguments in a different order from the provider's parameters;
        // for example, cartUseCase goes fifth.
        return MerchantCartDelegate(
            deliveryConfigUseCase,
            cartPanelUseCase,
            deliveryFeePanelUseCase,
            featureManager,
            cartUseCase,
            combinedCartUseCase,
            checkAddToCombinedCartUseCase
        )
    }

    @Provides
    fun provideResultNavigator(): NavigationEvents<ResultNavigationEvent> {
        // A new bus is created on every request because this provider has no scope.
        return NavigationEventBus<ResultNavigationEvent>()
    }

    @Provides
    fun provideShopListNavigator(): NavigationEvents<ListBuilderEvent> {
        return NavigationEventBus<ListBuilderEvent>()
    }
}

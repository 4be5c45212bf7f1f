/*
 * Supplies the bindings SeltaRiaComponent needs beyond SeltaRiaDependencies: two cart delegates, a
 * cart panel UI delegate, a navigation event bus and SeltaRiaService. Each provider gets its
 * inputs by type, either from the dependencies interface or from another provider here, as
 * createCartPanelUIDelegate gets the CartDelegate from createCartDelegate. No method carries a
 * scope annotation, so Dagger calls a provider again for each request and every injected delegate
 * is a separate object.
 */
package com.albevo.feature_garrino_flash_sales.di

import app.seltaria.service.SeltaRiaService
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.DefaultCartDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.DefaultCartPanelUIDelegate
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCartDelegate
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaNavEvent
import com.albevo.featuretoggle.FeatureManager
import dagger.Module
import dagger.Provides

@Module
class SeltaRiaModule {
    /**
     * Binds CartDelegate to DefaultCartDelegate; a request for CartDelegate gets this object even
     * though MerchantCart also extends CartDelegate, because Dagger matches the exact declared
     * return type.
     */
    @Provides
    fun createCartDelegate(
        cartUseCase: CartUseCase,
        deliveryConfigUseCase: DeliveryFeeDialogBuilder,
        cartPanelUseCase: CartPanelUseCase,
        deliveryFeePanelUseCase: CartController,
        combinedCartUseCase: CartOperations,
        featureManager: FeatureManager
    ): CartDelegate {
        return DefaultCartDelegate(
            cartUseCase = cartUseCase,
            deliveryConfigUseCase = deliveryConfigUseCase,
            cartPanelUseCase = cartPanelUseCase,
            deliveryFeePanelUseCase = deliveryFeePanelUseCase,
            combinedCartUseCase = combinedCartUseCase,
            featureManager = featureManager
        )
    }

    /**
     * Receives the CartDelegate from createCartDelegate, not the MerchantCart, so the panel UI
     * works on a different delegate instance from any injected MerchantCart.
     */
    @Provides
    fun createCartPanelUIDelegate(
        cartDelegate: CartDelegate
    ): CartPanelUIDelegate {
        return DefaultCartPanelUIDelegate(
            cartDelegate = cartDelegate
        )
    }

    /**
     * Takes the same inputs as createCartDelegate plus CheckAddToCombinedCartUseCase, which
     * MerchantCartDelegate uses for checkAddToCombinedCart.
     */
    @Provides
    fun createMerchantCart(
        cartUseCase: CartUseCase,
        deliveryConfigUseCase: DeliveryFeeDialogBuilder,
        cartPanelUseCase: CartPanelUseCase,
        deliveryFeePanelUseCase: CartController,
        featureManager: FeatureManager,
        combinedCartUseCase: CartOperations,
        checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
    ): MerchantCart {
        return MerchantCartDelegate(
            cartUseCase = cartUseCase,
            deliveryConfigUseCase = deliveryConfigUseCase,
            cartPanelUseCase = cartPanelUseCase,
            deliveryFeePanelUseCase = deliveryFeePanelUseCase,
            combinedCartUseCase = combinedCartUseCase,
            featureManager = featureManager,
            checkAddToCombinedCartUseCase = checkAddToCombinedCartUseCase
        )
    }

    /**
     * Returns a new NavigationEventBus on each request, because the method has no scope.
     */
    @Provides
    fun provideNavigator(): NavigationEvents<SeltaRiaNavEvent> {
        return NavigationEventBus()
    }

    /**
     * Creation of SeltaRiaService is left to the KMMUseCaseProvider from SeltaRiaDependencies.
     */
    @Provides
    fun provideSharedUseCases(kmmUseCaseProvider: KMMUseCaseProvider): SeltaRiaService {
        return kmmUseCaseProvider.obtainSeltaRiaService()
    }

    companion object
}

/*
 * Declares the app-level objects that SeltaRiaComponent takes as a component dependency; Dagger
 * exposes each property as a binding by its type, so the provider methods in SeltaRiaModule can
 * receive them as parameters. The cart, delivery fee, feature and combined-cart properties feed
 * the cart delegates built there, and kmmUseCaseProvider is the only source of SeltaRiaService.
 */
package com.albevo.feature_garrino_flash_sales.di

import android.content.Context
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.Analytics
import com.albevo.featuretoggle.FeatureManager
import cart.CartController

/**
 * Dependencies from the app level that SeltaRia needs.
 */
interface SeltaRiaDependencies {
    val featureManager: FeatureManager
    val merchantUseCase: MerchantUseCase
    val deliveryConfigUseCase: DeliveryFeeDialogBuilder
    val analytics: Analytics
    /**
     * Used by the module to obtain the SeltaRiaService.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider

    // Cart-related dependencies
    val cartUseCase: CartUseCase
    val cartPanelUseCase: CartPanelUseCase
    /**
     * Bound by its type CartController, so the module's providers receive it by that type and pass
     * it to the delegates under the same parameter name.
     */
    val deliveryFeePanelUseCase: CartController

    // Combined/merchant cart support
    val combinedCartUseCase: CartOperations
    val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
    val context: Context
}

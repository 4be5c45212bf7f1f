/*
 * Lists what the host must hand over to build the shop-list component: merchant, delivery, cart,
 * analytics, feature-toggle and shared KMM objects.
 */
package com.albevo.feature_shop_list_builder.presentation.di

import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import cart.CartController

/**
 * Dagger treats each property as a provision method of a component dependency. A type that the
 * module's providers need and that nothing here or in the module supplies makes code generation
 * fail.
 */
interface ShopListPageDependencies {
    val merchantUseCase: MerchantUseCase
    val deliveryConfigUseCase: DeliveryFeeDialogBuilder
    val analytics: AnalyticsSender
    val kmmUseCaseProvider: KMMUseCaseProvider
    val cartUseCase: CartUseCase
    val cartPanelUseCase: CartPanelUseCase
    val deliveryFeePanelUseCase: CartController
    val featureManager: FeatureManager
    val combinedCartUseCase: CartOperations
    val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
}

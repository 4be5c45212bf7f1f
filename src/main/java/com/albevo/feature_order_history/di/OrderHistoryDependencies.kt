/*
 * Lists what the order-history feature needs from outside: the order-history repository, cart use
 * cases, the reorder check, feature toggles, analytics, a ChatLauncher and a KMMUseCaseProvider.
 * OrderHistoryComponent.Factory takes an instance of this interface to create the component.
 */
package com.albevo.feature_order_history.di

import repository.OrderHistoryRepository
import app.chat.launcher.ChatLauncher
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.Analytics
import com.albevo.featuretoggle.FeatureManager

interface OrderHistoryDependencies {

    val orderHistoryRepository: OrderHistoryRepository
    val deliveryServices: ChatLauncher
    val kmmUseCaseProvider2: KMMUseCaseProvider
    val cartOrderUseCase: CartUseCase
    val featureToggles: FeatureManager
    val analytics: Analytics
    val cartQueryUseCase: CartOperations
    val checkReorderUseCase: CheckReorderUseCase
}

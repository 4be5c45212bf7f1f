/*
 * Services the support feature takes from the host app, handed to SupportComponent.Factory.create.
 * The component can offer only what this exposes plus what SupportModule builds from it, such as
 * use cases drawn from kmmUseCaseProvider.
 */
package com.albevo.feature_support.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.usecase.OrdersUseCase
import app.chat.launcher.ChatLauncher
import repository.OrderHistoryRepository

interface SupportDependencies {
    val ordersUseCase: OrdersUseCase
    val orderHistoryRepository: OrderHistoryRepository
    val analytics: AnalyticsSender
    val featureToggles: FeatureManager
    val kmmUseCaseProvider: KMMUseCaseProvider
    val deliveryServices: ChatLauncher
}

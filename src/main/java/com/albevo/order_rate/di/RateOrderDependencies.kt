/*
 * Lists what the host hands to the order-rating component's factory. Dagger exposes each function
 * and property here as a binding, so KMMUseCaseProvider for the module and UserStore for injected
 * fields come from this interface.
 */
package com.albevo.order_rate.di

import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import tracking.TrackingService

interface RateOrderDependencies {
    fun getTrackingService(): TrackingService

    val analytics: AnalyticsSender

    val featureToggles: FeatureManager

    val store: UserStore

    val kmmUseCaseProvider: KMMUseCaseProvider

    val googlePayClient: GooglePayClient

    fun getCartUseCase3(): CartSummaryUseCase
}

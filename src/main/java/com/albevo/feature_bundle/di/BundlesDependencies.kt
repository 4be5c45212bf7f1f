/*
 * Declares what the bundle component must receive from outside: bundle and cart use cases, an
 * analytics sender and a user store. Whoever creates the component through its factory must supply
 * an implementation that exposes all seven properties.
 */
package com.albevo.feature_bundle.di

import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase
import com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase
import com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase

interface BundlesDependencies {
    val bundlesUseCase: GetBundleSummaryUseCase
    val bundleDetailUseCase: GetBundleDetailsUseCase
    val analytics: AnalyticsSender
    val store: UserStore
    val cartOrderUseCase: CartUseCase
    val addToCartUseCase: CartStateUseCase
    val bundleEstimationUseCase: GetBundlesUseCase
}

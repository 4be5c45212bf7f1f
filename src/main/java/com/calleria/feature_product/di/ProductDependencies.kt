/*
 * Contract the host must supply to ProductComponent. Dagger exposes each property as a binding in
 * the component's graph. This lets the fragment and dialog it injects request cart operations,
 * user and favorites data, the menu fetcher, feature flags, analytics senders and the merchant
 * page launcher without the feature module building any of them.
 */
package com.calleria.feature_product.di

import app.analytics.di.MerchantPageEventSender
import app.product.service.ProductService
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import menu.data.MenuFetcher
import app.AppUseCase

interface ProductDependencies {
    val cartOperations: CartOperations
    val cartUseCase: CartUseCase
    val productService: ProductService
    val appUseCase: AppUseCase
    val productFavoritesRepository: ProductFavoritesRepository
    val userStore: UserStore
    val menuFetcher: MenuFetcher
    val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
    val featureManager: FeatureManager
    val analyticsSender: AnalyticsSender
    val merchantPageEventSender: MerchantPageEventSender
    val merchantPageLauncher: MerchantPageLauncher
}

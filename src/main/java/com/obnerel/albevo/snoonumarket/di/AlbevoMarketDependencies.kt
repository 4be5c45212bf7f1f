/*
 * Lists the objects the market component takes from outside its own graph. Each property compiles
 * to a getter that Dagger treats as a provision, so the fragment can be injected only with these
 * types. The implementer supplies the user store, analytics, feature toggles, cart use cases and
 * controller, the marketplace repository and the data provider.
 */
package com.obnerel.albevo.snoonumarket.di

import app.marketplace.MarketplaceRepository
import app.provider.DataProvider
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager

/**
 * Dagger binds these by type, so two properties of the same type without a qualifier would clash
 * as duplicate bindings.
 */
interface AlbevoMarketDependencies {
    val store: UserStore
    val analytics: AnalyticsSender
    val featureToggles: FeatureManager
    val cartOrderUseCase: CartUseCase
    val cartQueryUseCase: CartOperations
    val merchantCartProvider: DeliveryFeeDialogBuilder
    val cartPanelUseCase2: CartPanelUseCase
    val cartController: CartController
    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
    val featureRepository: MarketplaceRepository
    val locationProvider: DataProvider
}

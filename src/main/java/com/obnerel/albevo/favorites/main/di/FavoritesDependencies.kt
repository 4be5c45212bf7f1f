/*
 * Lists the values a FavoritesComponent reads from outside, handed over as one object to
 * FavoritesComponent.Factory.create. Each member is a read-only property, covering favorites
 * repositories, cart use cases and controller, feature toggles, analytics, the user store and dark
 * mode.
 */
package com.obnerel.albevo.favorites.main.di

import app.provider.DataProvider
import cart.CartController
import com.calleria.DarkModeUtil
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.featuretoggle.FeatureManager

interface FavoritesDependencies {

    /**
     * Typed as the merchant favorites repository; product favorites come separately through
     * favoritesUseCase2.
     */
    val favoritesUseCase: MerchantFavoritesRepository

    val featureToggles: FeatureManager

    val analytics: AnalyticsSender

    val store: UserStore

    val cartOrderUseCase: CartUseCase

    val cartQueryUseCase: CartOperations

    val merchantCartProvider: DeliveryFeeDialogBuilder

    val cartPanelUseCase2: CartPanelUseCase

    val favoritesUseCase2: ProductFavoritesRepository

    val darkModeUtil: DarkModeUtil

    /**
     * FavoritesModule.provideKmmCartProvider takes this provider to obtain the FavoritesSource.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider

    val cartController: CartController

    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase

    val locationProvider: DataProvider
}

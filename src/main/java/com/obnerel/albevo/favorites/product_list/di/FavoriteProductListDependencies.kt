/*
 * Contract a host must implement to build FavoriteProductListComponent: Dagger turns each property
 * into a binding keyed by its declared type, not its property name.
 */
package com.obnerel.albevo.favorites.product_list.di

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
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.featuretoggle.FeatureManager

interface FavoriteProductListDependencies {

    val store: UserStore
    val locationProvider: DataProvider

    val analytics: AnalyticsSender
    val darkModeUtil: DarkModeUtil
    /**
     * FavoriteProductListModule also consumes this to derive the FavoritesSource binding.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider
    val favoritesUseCase2: ProductFavoritesRepository
    val cartQueryUseCase: CartOperations
    val cartController: CartController
    val cartPanelUseCase2: CartPanelUseCase
    val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase
    val cartOrderUseCase: CartUseCase
    /**
     * Injection sites must request DeliveryFeeDialogBuilder, because Dagger matches this binding
     * by type and ignores the property name.
     */
    val merchantCartProvider: DeliveryFeeDialogBuilder

    /**
     * Any injection site asking for FeatureManager receives this instance.
     */
    val featureToggles: FeatureManager
}

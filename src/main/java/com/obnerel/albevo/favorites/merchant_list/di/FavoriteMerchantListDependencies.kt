/*
 * Lists the fourteen objects the favorite merchant list component takes from its host through
 * FavoriteMerchantListComponent.Factory.create. An implementation must supply every one of them,
 * including the separate cart use cases, controller and panel entries.
 */
package com.obnerel.albevo.favorites.merchant_list.di

import cart.CartController
import com.calleria.DarkModeUtil
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.Analytics
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import app.provider.DataProvider

interface FavoriteMerchantListDependencies {
    val analytics: Analytics

    val cartOrderUseCase: CartUseCase

    /**
     * Despite the field name, the declared type is DeliveryFeeDialogBuilder.
     */
    val merchantCartProvider: DeliveryFeeDialogBuilder

    val store: UserStore

    val darkModeUtil: DarkModeUtil

    /**
     * FavoriteMerchantListModule2 turns this provider into the screen's FavoritesSource.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider

    val cartController: CartController

    val favoritesUseCase: MerchantFavoritesRepository

    val locationProvider: DataProvider

    val merchantUi: MerchantPageLauncher

    val cartPanelUseCase2: CartPanelUseCase

    val cartQueryUseCase: CartOperations

    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase

    /**
     * Same FeatureManager type that FavoritesMerchantsDeeplinkProcessor reads the favorites flag
     * from.
     */
    val featureToggles: FeatureManager
}

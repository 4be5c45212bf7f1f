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

/**
 * Contract the host must implement for this component to be created. Every getter is mandatory
 * because none has a default body.
 */
interface FavoritesDependencies {

    /**
     * Merchant favorites come from here. Product favorites come from getFavoritesUseCase2, which
     * is a separate repository type.
     */
    fun getFavoritesUseCase(): MerchantFavoritesRepository

    fun getFeatureToggles(): FeatureManager

    fun getAnalytics(): AnalyticsSender

    fun getStore(): UserStore

    fun getCartOrderUseCase(): CartUseCase

    fun getCartQueryUseCase(): CartOperations

    fun getMerchantCartProvider(): DeliveryFeeDialogBuilder

    fun getCartPanelUseCase2(): CartPanelUseCase

    fun getFavoritesUseCase2(): ProductFavoritesRepository

    fun getDarkModeUtil(): DarkModeUtil

    fun getKmmUseCaseProvider(): KMMUseCaseProvider

    fun getCartController(): CartController

    fun getCartCheckoutUseCase(): CheckAddToCombinedCartUseCase

    fun getLocationProvider(): DataProvider
}

/*
 * These are the external bindings the grocery component needs. Each property becomes a binding
 * keyed by its type, and Dagger reads it whenever a grocery fragment or GroceryProviders asks for
 * that type. Because the getter is called per request, sharing of instances is decided by the
 * implementing object rather than by this graph.
 */
package com.calleria.forefront.grocery.di

import app.address.usecase.AddressUseCase
import app.analytics.di.MerchantPageEventSender
import app.inject.session.BannersRepository
import app.merchant.repository.MerchantRepository2
import com.calleria.AppConfig
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import cart.CartController
import strings.StringProvider

interface GroceryDependencies {

    /**
     * This is the AppConfig binding for this graph. The property name plays no part in which
     * injection sites receive it.
     */
    val coreComponent2: AppConfig

    /**
     * GroceryProviders reads all three of its category use cases from this provider.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider

    val addressUseCase: AddressUseCase
    /**
     * MerchantUseCase and MerchantUseCase2 are different types, so these two properties are
     * separate bindings and do not clash.
     */
    val merchantUseCase2: MerchantUseCase
    val merchantCartUseCase: MerchantUseCase2

    val stringProvider: StringProvider

    val merchantFavoriteUseCase: MerchantFavoriteUseCase

    // Core Analytics
    val analytics: AnalyticsSender

    val merchantCartProvider: DeliveryFeeDialogBuilder

    val cartOrderUseCase: CartUseCase
    val cartQueryUseCase: CartOperations

    val favoritesUseCase: MerchantFavoritesRepository
    val featureToggles: FeatureManager
    val merchantPageEventSender: MerchantPageEventSender
    val cartController: CartController
    val merchantRepository: MerchantRepository2
    val bannersRepository: BannersRepository
    val cartPanelUseCase2: CartPanelUseCase
    val store: UserStore
    val ramadanTimerUseCase: RamadanTimerUseCase
}

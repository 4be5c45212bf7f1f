/*
 * Declares the objects the merchants map module needs from its host, as read-only properties that
 * EvviNoComponent.Factory.create takes to build the component. Some property names do not follow
 * their types: locationProvider is a DataProvider, and deliveryAnalytics is a places repository.
 */
package com.albevo.feature_merchants_map.di

import android.content.Context
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import app.address.data.AddressRepository
import repository.AddressRepository as PlacesRepository
import app.provider.DataProvider
import cart.CartController
import location.LocationRepository
import evvino.domain.EvviNoRepository

/**
 * Dependencies required by the merchants map feature module.
 */
interface EvviNoDependencies {

    /**
     * EvviNoDeeplinkProcessor takes this same FeatureManager type for its flag lookups.
     */
    val featureToggles: FeatureManager

    val context: Context

    /**
     * This is the app.address.data repository, distinct from the aliased one below.
     */
    val addressRepository: AddressRepository

    /**
     * The two location sources have different types: a DataProvider here and a LocationRepository
     * next.
     */
    val locationProvider: DataProvider

    val locationProvider2: LocationRepository

    val analytics: AnalyticsSender

    val merchantUseCase2: MerchantUseCase

    val merchantCartProvider: DeliveryFeeDialogBuilder

    val cartOrderUseCase: CartUseCase

    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase

    val cartQueryUseCase: CartOperations

    val networkStatusTracker: NetworkStatusTracker

    val addToCartUseCase: CartStateUseCase

    val cartPanelUseCase2: CartPanelUseCase

    val store: UserStore

    val geofencingUseCase: GeofencingUseCase

    val cartController: CartController

    /**
     * Typed as EvviNoRepository despite the use-case name;
     * EvviNoDiProvider.provideSharedUseCase supplies it.
     */
    val sharedUseCase: EvviNoRepository

    /**
     * PlacesRepository is an import alias for repository.AddressRepository, needed because the
     * app.address.data class has the same simple name.
     */
    val deliveryAnalytics: PlacesRepository

}

/*
 * Lists the values the merchant page component takes from outside its own modules. The object
 * passed to MerchantPageComponent.Factory implements this interface, and each property becomes a
 * binding that the component's modules and injected screens can use.
 */
package com.calleria.merchantPage.di

import android.content.Context
import app.address.data.AddressRepository
import app.analytics.di.MerchantPageEventSender
import app.domain.review.TorneNixInteractor
import app.product.data.ProductSource
import cart.CartController
import com.calleria.AppConfig
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import location.LocationRepository
import app.AppUseCase

interface MerchantPageDependencies {

    /**
     * Dagger keys each of these bindings by its type alone, not by the property name. Several
     * names here differ from their types, so a screen asking for a type receives the property that
     * returns that type.
     */
    val cartQueryUseCase: CartOperations
    val analytics: AnalyticsSender
    val cartUseCase4: CartFlagUpdater
    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
    val appUseCase: AppUseCase
    val addressRepository: AddressRepository
    val locationProvider2: LocationRepository
    val loyaltyUseCase: ProductSource
    val cartController: CartController
    val cartSyncUseCase: CartRepository
    val merchantListUseCase: TorneNixInteractor
    val cartOrderUseCase: CartUseCase
    /**
     * Exposed as a plain Context with no qualifier, so any injection point in the component that
     * asks for Context receives this one.
     */
    val context: Context
    val bundlesHorizontalViewModelDelegate: BundlesHorizontalViewModelDelegate
    val featureToggles: FeatureManager
    val merchantCartProvider: DeliveryFeeDialogBuilder
    val cartPanelUseCase2: CartPanelUseCase
    val deliveryFeatureScope: AppConfig
    val geofencingUseCase: GeofencingUseCase
    val store: UserStore
    val merchantPageEventSender: MerchantPageEventSender
    val ramadanTimerUseCase: RamadanTimerUseCase
    val favoritesUseCase: MerchantFavoritesRepository
    /**
     * The providers in MerchantUseCaseModule take this as their parameter, so removing it leaves
     * those bindings without a source.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider
    val networkStatusTracker: NetworkStatusTracker
    val merchantCartUseCase: MerchantUseCase2
}

/*
 * Lists the objects a host must supply before MerchantFragmentComponent can be created. The
 * component's factory takes an instance of this interface, and Dagger reads each property as the
 * binding for its declared type. Bindings are matched by type, not by property name, so each
 * unqualified type may appear only once here. Adding a second property of a type already listed
 * makes Dagger report a duplicate binding.
 */
package com.calleria.merchant.di

import app.address.usecase.AddressUseCase
import app.analytics.di.MerchantPageEventSender
import app.inject.session.BannersRepository
import app.marketplace.MarketplaceRepository
import app.merchant.repository.MerchantRepository2
import com.calleria.AppConfig
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import cart.CartController
import domain.usecase.DeliveryLocationUseCase
import marketplace.tagfilters.TagFilterStore
import strings.StringProvider

interface MerchantComponentDependencies {

    val merchantRepository: MerchantRepository2
    val coreMerchantUseCase: MerchantSummaryUseCase
    val favoritesUseCase: MerchantFavoritesRepository
    val addressUseCase: AddressUseCase
    /**
     * Property names such as merchantUseCase2 (type MerchantUseCase) or cartSyncUseCase (type
     * CartRepository) play no part in injection; only the return type decides what is bound.
     */
    val merchantUseCase2: MerchantUseCase
    val store: UserStore
    val cartCheckoutUseCase: CheckAddToCombinedCartUseCase
    val cartQueryUseCase: CartOperations
    val merchantCartProvider: DeliveryFeeDialogBuilder
    val cartSyncUseCase: CartRepository
    val cartOrderUseCase: CartUseCase
    val cartController: CartController
    val cartUseCase4: CartFlagUpdater
    val locationCheckUseCase: LocationCheckUseCase

    val analytics: AnalyticsSender

    val merchantFavoriteUseCase: MerchantFavoriteUseCase

    val cartPanelUseCase2: CartPanelUseCase
    val featureRepository: MarketplaceRepository

    val geofencingUseCase: GeofencingUseCase
    /**
     * FiltersComponentDependencies also exposes a FeatureManager, but the two interfaces feed
     * separate components, so the bindings do not clash.
     */
    val featureToggles: FeatureManager
    val stringProvider: StringProvider
    val merchantPageEventSender: MerchantPageEventSender
    val bannersRepository: BannersRepository
    /**
     * The companion providers in MerchantNavigationModule take this provider as a parameter and
     * obtain the shared-module use cases from it, so it has to stay exposed here.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider
    val deliveryLocationUseCase: DeliveryLocationUseCase
    /**
     * The shared module's merchant use case (MerchantUseCase2); MerchantDataModule provides the
     * separate MerchantSearchUseCase, so the two bindings do not meet.
     */
    val merchantCartUseCase: MerchantUseCase2
    val networkStatusTracker: NetworkStatusTracker
    val tagFilterStore: TagFilterStore
    val deliveryFeatureScope: AppConfig
    val ramadanTimerUseCase: RamadanTimerUseCase
}

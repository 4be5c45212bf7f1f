/*
 * These are the external bindings the forefront component reads: whoever creates it through its
 * factory passes an object that implements every property here. Dagger turns each property into a
 * binding keyed by its declared type, not its name. It calls the getter whenever that type is
 * injected into the activities, the dialog or the providers. Whether injection sites share one
 * instance therefore depends on how the implementing object returns them.
 */
package com.calleria.forefront.di

import android.content.Context
import androidx.media3.exoplayer.source.MediaSource
import app.address.data.AddressRepository
import app.address.usecase.AddressUseCase
import app.analytics.di.MerchantPageEventSender
import app.chat.launcher.ChatLauncher
import app.home.HomeDataSource
import app.merchant.repository.MerchantRepository2
import app.wallet.repository.WalletRepository
import cart.CartController
import com.calleria.AppConfig
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase
import com.calleria.forefront.homepage.data.HomepageDataHolder
import com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate
import com.calleria.forefront.homepage.presentation.shortVideo.VideoPlayerCache
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletApi
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import com.albevo.order.domain.usecase.OrdersUseCase
import common.CommonRepository
import common.CommonUseCase
import data.merchant.CommerceRepository
import deeplink.DeeplinkRouter
import domain.ProfileRepository
import favorites.domain.GetAllServicesUseCase
import location.LocationRepository
import app.quest2.QuestRepository
import superapp.service.LegacyServicesConfig
import repository.AccountRepository
import strings.StringProvider
import validation.AsyncStringCheck
import voucher2.VoucherFetcher

interface ForefrontDependencies {

    /**
     * Property names here need not match their types. Only the type, AppConfig in this case,
     * decides which injection points receive the value.
     */
    val deliveryFeatureScope: AppConfig

    /**
     * ForefrontProviders derives its use-case bindings from this object. Removing it would leave
     * those provider methods without an input.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider

    val addressUseCase: AddressUseCase
    val commonUseCase: CommonUseCase

    val stringProvider: StringProvider
    val networkStatusTracker: NetworkStatusTracker

    val merchantFavoriteUseCase: MerchantFavoriteUseCase

    // Core Analytics
    val analytics: AnalyticsSender

    /**
     * Injection sites that ask for DeliveryFeeDialogBuilder receive this value, whatever it is
     * called here.
     */
    val merchantCartProvider: DeliveryFeeDialogBuilder

    val cartOrderUseCase: CartUseCase

    val cartFlagUpdater: CartFlagUpdater
    val cartQueryUseCase: CartOperations
    /**
     * An injection site that asks for CartRepository gets this value. The UseCase suffix in the
     * name has no effect on binding.
     */
    val cartSyncUseCase: CartRepository

    val geofencingUseCase: GeofencingUseCase
    val favoritesUseCase: MerchantFavoritesRepository
    val featureToggles: FeatureManager

    val walletRepository: WalletRepository
    val merchantPageEventSender: MerchantPageEventSender
    val resultHolder: ResultHolder
    val homeDataSource: HomeDataSource
    val deeplinkRouter: DeeplinkRouter
    val cartController: CartController
    val questRepository: QuestRepository
    val asyncStringCheck: AsyncStringCheck
    val commonRepository: CommonRepository
    val merchantRepository: MerchantRepository2
    val addressRepository: AddressRepository
    val commerceRepository: CommerceRepository
    val locationProvider2: LocationRepository
    val voucherFetcher: VoucherFetcher
    /**
     * The Media3 factory is exposed as-is, so every MediaSource.Factory injection in this graph
     * uses whatever configuration the implementer gave it.
     */
    val mediaSourceFactory: MediaSource.Factory
    val googlePayClient: GooglePayClient
    val legacyServicesConfig: LegacyServicesConfig

    val walletUseCase2: GetAllServicesUseCase
    val ordersUseCase: OrdersUseCase
    val cartPanelUseCase2: CartPanelUseCase
    val merchantUseCase2: MerchantUseCase
    val profileUseCase: AccountUseCase
    val profileRepository: ProfileRepository
    val settingsRepository: AccountRepository
    val walletApi: WalletApi
    val ramadanTimerUseCase: RamadanTimerUseCase
    val store: UserStore
    val deliveryServices: ChatLauncher

    val fastFiltersDelegate: FastFiltersCategoryPageDelegate

    val homepageDataHolder: HomepageDataHolder

    /**
     * This unqualified Context is the only Context binding the component can offer. Whether it is
     * an application or an activity context depends on the implementer.
     */
    val context: Context

    // video player
    val shortVideoCoordinator: VideoPlayerCache
}

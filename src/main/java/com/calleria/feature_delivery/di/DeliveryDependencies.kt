/*
 * Lists everything the delivery component needs from outside the feature. Dagger exposes each
 * property as a binding that the module and the injected screens can ask for by type.
 */
package com.calleria.feature_delivery.di

import app.chat.launcher.ChatLauncher
import com.calleria.AppConfig
import com.calleria.DarkModeUtil
import com.calleria.DeviceIdentifier
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.featuretoggle.FeatureManager
import location.LocationRepository
import payment3.PaymentTypeService
import app.address.data.AddressRepository
import repository.AddressRepository as PlacesRepository

interface DeliveryDependencies {
    val chatLauncher: ChatLauncher
    val paymentTypeService: PaymentTypeService
    val appConfig: AppConfig
    val checkoutUseCase: CheckoutUseCase
    val featureToggles: FeatureManager
    val store: UserStore
    val addressRepository: AddressRepository
    /**
     * Its type is the aliased repository.AddressRepository, not an analytics class. The alias
     * keeps it apart from app.address.data.AddressRepository, which addressRepository uses.
     */
    val deliveryAnalytics: PlacesRepository
    val deviceIdentifier: DeviceIdentifier
    val darkModeUtil: DarkModeUtil
    /**
     * SnoosendUseCaseModule builds all of its use case bindings from this provider.
     */
    val kmmUseCaseProvider: KMMUseCaseProvider
    val locationRepository: LocationRepository
    val networkStatusTracker: NetworkStatusTracker
    val googlePayClient: GooglePayClient
    val analytics: AnalyticsSender
}

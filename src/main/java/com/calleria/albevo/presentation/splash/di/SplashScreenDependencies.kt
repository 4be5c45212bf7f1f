/*
 * Lists what the splash component needs from outside its own graph. As a Dagger component
 * dependency, each property getter and each no-argument function here becomes a binding that
 * SplashComponent can inject. The activity finds the implementation through
 * ComponentDependencyLookup, and that implementation supplies the actual instances.
 */
package com.calleria.albevo.presentation.splash.di

import app.address.data.AddressRepository
import android.content.Context
import com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase
import com.calleria.forefront.homepage.data.HomepageDataHolder
import com.calleria.albevo.AppInitializer
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import deeplink.DeeplinkRouter
import location.LocationRepository

interface SplashScreenDependencies{
    val cartOrderUseCase: CartUseCase
    val cartUseCase4: CartFlagUpdater
    val homepageDataHolder: HomepageDataHolder
    /**
     * Context is bound with no qualifier, so every Context injected through this graph is this
     * instance.
     */
    val context: Context
    val deeplinkRouter: DeeplinkRouter
    val kmmUseCaseProvider: KMMUseCaseProvider
    /**
     * Declared as a function rather than a property; Dagger treats both as provision methods.
     */
    fun getAppInitializer(): AppInitializer
    val locationProvider2: LocationRepository
    val addressRepository: AddressRepository
    val geofencingUseCase: GeofencingUseCase
    val analytics: AnalyticsSender
    val featureToggles: FeatureManager
    val store: UserStore

    fun getAccountProfileUseCase(): UpdateStringUseCase
    val ramadanTimerUseCase: RamadanTimerUseCase
}

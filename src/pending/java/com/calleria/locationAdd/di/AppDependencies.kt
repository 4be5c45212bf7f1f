package com.calleria.locationAdd.di

import addresses.AddressRepository
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase

/**
 * Each method is a provision the component can inject. deliveryAnalytics supplies the
 * AddressRepository.
 */
interface AppDependencies {

    fun retrofitProvider(): RetrofitProvider
    fun store(): UserStore
    fun analytics(): AnalyticsSender
    fun deliveryAnalytics(): AddressRepository
    fun featureToggles(): FeatureManager
    fun geofencingUseCase(): GeofencingUseCase

}

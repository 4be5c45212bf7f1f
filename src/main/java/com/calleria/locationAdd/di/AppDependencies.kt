/*
 * Lists the objects the location feature takes from the host app. Dagger exposes these properties
 * to LocationComponent as bindings of a component dependency. The deliveryAnalytics property
 * supplies an AddressRepository.
 */
package com.calleria.locationAdd.di

import repository.AddressRepository
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase

interface AppDependencies {

    val retrofitProvider: RetrofitProvider
    val store: UserStore
    val analytics: AnalyticsSender
    val deliveryAnalytics: AddressRepository
    val featureToggles: FeatureManager
    val geofencingUseCase: GeofencingUseCase

}

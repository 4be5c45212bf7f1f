/*
 * Defines what the hosting app must expose to the login component: storage, context, networking,
 * feature flags, analytics and repositories, read by Dagger as provision properties.
 */
package com.calleria.login.di

import app.address.data.AddressRepository
import android.content.Context
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import country.CountryProvider

interface LoginDependencies {
    val store: UserStore
    val context: Context
    val featureToggles: FeatureManager
    val retrofitProvider: RetrofitProvider
    val addressRepository: AddressRepository
    /**
     * This AddressRepository type is a different one from the property above, and Dagger tells the
     * two apart by type.
     */
    val deliveryAnalytics: repository.AddressRepository
    val navigator: CountryProvider
    val analytics: AnalyticsSender
    val cartUseCase4: CartFlagUpdater
}

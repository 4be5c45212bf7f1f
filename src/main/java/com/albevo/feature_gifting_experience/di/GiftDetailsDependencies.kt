/*
 * Lists what the host must supply for the gift-details component to be built: a location
 * repository, an address repository, an analytics sender, the user store, an Android context and
 * the cart facade.
 */
package com.albevo.feature_gifting_experience.di

import app.address.data.AddressRepository
import android.content.Context
import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade
import com.albevo.analytics.AnalyticsSender
import location.LocationRepository

interface GiftDetailsDependencies {

    val locationProvider2: LocationRepository

    val analytics: AnalyticsSender

    val store: UserStore

    val context: Context

    val cartUseCase2: CartFacade

    val addressRepository: AddressRepository
}

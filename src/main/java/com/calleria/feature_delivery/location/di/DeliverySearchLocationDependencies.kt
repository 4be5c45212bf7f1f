/*
 * Lists what location search needs from its host: Gson, a Context and two repositories, one
 * aliased PlacesRepository.
 */
package com.calleria.feature_delivery.location.di

import android.content.Context
import app.address.data.AddressRepository
import repository.AddressRepository as PlacesRepository
import com.google.gson.Gson

interface DeliverySearchLocationDependencies {
    val gson: Gson
    val context: Context
    val addressRepository: AddressRepository
    val deliveryAnalytics: PlacesRepository
}

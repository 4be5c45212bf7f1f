package com.calleria.feature_delivery.location.di

import android.content.Context
import repository.AddressRepository
import analytics.DeliveryAnalyticsApi
import com.google.gson.Gson

/**
 * Objects the delivery search location component takes from outside instead of building itself.
 */
interface DeliverySearchLocationDependencies {
    fun getGson(): Gson
    fun getContext(): Context
    fun getAddressRepository(): AddressRepository
    fun getDeliveryAnalytics(): DeliveryAnalyticsApi
}

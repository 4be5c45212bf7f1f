/*
 * Declares the injector for DeliverySearchLocationFragment. Its Factory builds it from the
 * delivery search dependencies and the core location dependencies, so both must exist before
 * inject runs.
 */
package com.calleria.feature_delivery.location.di

import corelocation.CoreLocationDependencies
import com.calleria.feature_delivery.location.presentation.searchLocation.DeliverySearchLocationFragment

interface DeliverySearchLocationInjector {
    fun inject(fragment: DeliverySearchLocationFragment)

    interface Factory {
        fun create(
            deliverySearchLocationDependencies: DeliverySearchLocationDependencies,
            coreLocationDependencies: CoreLocationDependencies
        ): DeliverySearchLocationInjector
    }
}

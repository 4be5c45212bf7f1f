/*
 * Decides whether to ask the user to confirm the delivery address by comparing a fresh GPS fix
 * with the saved delivery address and with the location stored in the cart. Each call also
 * replaces the cart location with the new fix, so the next call compares against this one.
 */
package com.obnerel.albevo.location_check.domain.usecase

import android.location.Location
import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository

class LocationCheckUseCase(
    private val userStore: UserStore,
    private val locationRepository: LocationRepository,
    private val cartUseCase: CartUseCase
) {
    suspend fun isNeededShowAddressConfirmationScreen(): Boolean {
        val location = locationRepository.getLocationFromGps()
        // A cart with no stored location is treated as 0.0, 0.0.
        val oldLocation = Location("").apply {
            latitude = cartUseCase.getLocation()?.latitude ?: 0.0
            longitude = cartUseCase.getLocation()?.longitude ?: 0.0
        }
        // This runs before the null check, so a missing fix stores 0.0, 0.0 in the cart.
        cartUseCase.setLocation(
            LatitudeLongitude(
                location?.latitude ?: 0.0, location?.longitude
                    ?: 0.0
            )
        )
        if (location == null) return false

        val deliveryAddressLocation = Location("").apply {
            // Missing address coordinates end the check with false instead of falling back to
            // zero.
            latitude = userStore.deliveryAddress?.location?.latitude ?: return false
            longitude = userStore.deliveryAddress?.location?.longitude ?: return false
        }

        val distanceFromAddress = location.distanceTo(deliveryAddressLocation) > 100
        val distanceFromOld = location.distanceTo(oldLocation) > 100

        // distanceTo measures in metres. A fix 150 m from the address but only 50 m from the
        // previous cart location gives false.
        val shouldCheck = distanceFromAddress && distanceFromOld

        return withContext(Dispatchers.Default) {
            if (cartUseCase.isLocationConfirmed().not()
                && cartUseCase.hasItems()
                && cartUseCase.getDeliveryType() != DeliveryType.TAKEAWAY
                && userStore.deliveryAddress != null
                && shouldCheck
            ) true else false
        }
    }
}

/*
 * Decides checkout preconditions. It checks whether the device's current GPS position is farther
 * than a given distance from the saved delivery address, and it passes checkout input strings to
 * the injected checker.
 */
package com.albevo.core.checkout.domain.usecase

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import validation.AsyncStringCheck
import com.calleria.store.UserStore
import com.calleria.utils.distanceMeters
import com.calleria.utils.hasPermission
import com.calleria.utils.isLocationEnabled
import location.LocationRepository

class CheckoutUseCase(
    private val context: Context,
    private val userStore: UserStore,
    private val checkoutRepository: AsyncStringCheck,
    private val locationRepository: LocationRepository
) {

    @SuppressLint("MissingPermission")
    suspend fun checkSelectedAndCurrentLocation(distance: Int): Boolean {
        // Without a saved delivery address there is nothing to compare, so the check fails early.
        // Each later guard also returns false rather than throwing.
        val selectedLocation = userStore.deliveryAddress?.location ?: return false
        // a user must allow him to take actual location
        if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION).not() &&
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION).not()
        ) return false

        if (!context.isLocationEnabled) return false

        val currentLocation = locationRepository.getLocationFromGps() ?: return false

        // The check passes only when the current position is strictly farther than the limit. With
        // distance 500, a computed 800 gives true, while 300 or exactly 500 gives false.
        if (!(distanceMeters(
                currentLocation.latitude,
                currentLocation.longitude,
                selectedLocation.latitude,
                selectedLocation.longitude
            ) > distance)
        ) return false

        return true
    }

    suspend fun checkCheckoutInput(input: String): Boolean {
        // The result is whatever the injected checker returns for this input.
        return checkoutRepository.check(input)
    }
}

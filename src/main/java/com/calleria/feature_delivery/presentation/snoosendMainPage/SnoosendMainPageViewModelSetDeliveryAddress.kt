/*
 * Applies a chosen pickup or drop-off address to the view model. A LocationDeliveryAddress from
 * the map first clears any stored address of that type. A UsedDeliveryAddress is stored through
 * the use case and turned into a DeliveryLocation. Both paths then call the ETA update and the
 * apply function for the matching address type.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.DeliveryAddress
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.domain.entity.UsedDeliveryAddress
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource

internal suspend fun SnoosendMainPageViewModel.setDeliveryAddress(deliveryAddress: DeliveryAddress) {
    when(deliveryAddress) {
        is LocationDeliveryAddress -> {
            val deliveryLocation = deliveryAddress.deliveryLocation

            // Only map-sourced locations clear the stored address; other sources keep whatever the
            // use case already holds.
            if (deliveryLocation.source == LocationSource.MAP) {
                storeDetailOfOrderUseCase.clearAddress(deliveryAddress.addressType)
            }

            when (deliveryAddress.addressType) {
                AddressType.PICKUP -> {
                    updatePickUpEta(deliveryLocation)
                    applyPickUpAddress(deliveryAddress, deliveryLocation)
                }
                AddressType.DROPOFF -> {
                    updateDropOffEta(deliveryLocation)
                    applyDropOffAddress(deliveryAddress, deliveryLocation)
                }
            }
        }
        is UsedDeliveryAddress -> {
            val usedDeliveryAddress = deliveryAddress.getUsedAddress()
            storeDetailOfOrderUseCase.setAddress(deliveryAddress.addressType, usedDeliveryAddress)
            // Saved addresses are always tagged MY_LOCATIONS, so the map-only clearing above never
            // applies to them.
            val deliveryLocation = DeliveryLocation(
                address = usedDeliveryAddress.address,
                latitude = usedDeliveryAddress.lat,
                longitude = usedDeliveryAddress.lng,
                source = LocationSource.MY_LOCATIONS
            )

            // Same dispatch as the location branch: the ETA update comes first, then the address
            // apply call.
            when (deliveryAddress.addressType) {
                AddressType.PICKUP -> {
                    updatePickUpEta(deliveryLocation)
                    applyPickUpAddress(deliveryAddress, deliveryLocation)
                }
                AddressType.DROPOFF -> {
                    updateDropOffEta(deliveryLocation)
                    applyDropOffAddress(deliveryAddress, deliveryLocation)
                }
            }
        }
    }
}

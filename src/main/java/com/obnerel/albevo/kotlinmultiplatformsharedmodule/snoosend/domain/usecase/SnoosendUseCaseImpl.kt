/*
 * Implements SnoosendUseCase as a thin layer over RouteRepository: each method forwards its
 * arguments in the same order to one repository call and returns that result unchanged.
 * getSavedAddresses hands back the raw list, unlike SnoosendGetLocationsUseCaseImpl, which splits
 * the same repository call into labelled groups.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import app.map.route.RouteRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import ordering.CreateOrderData
import ordering.DeliveryOrderData
import ordering.InitialInfo
import ordering.TariffInfo
import ordering.UsedAddress

class SnoosendUseCaseImpl(private val snoosendRepository: RouteRepository) :
    SnoosendUseCase {

    override suspend fun getSnoosendConfig(
    ): InitialInfo {
        return snoosendRepository.getInitialInfo()
    }


    override suspend fun getSavedAddresses(
        country: Int
    ): List<UsedAddress> {
        return snoosendRepository.getUsedAddresses(country)
    }

    override suspend fun isDeliverable(
        restaurantId: String,
        country: Int,
        pickedCoordinates: Coordinates,
        dropoffCoordinates: Coordinates
    ): Boolean {
        // The deliverability answer comes from the repository's validateVoucher, called with
        // restaurantId, country, pickup and drop-off in that order.
        return snoosendRepository.validateVoucher(
            restaurantId,
            country,
            pickedCoordinates,
            dropoffCoordinates
        )
    }

    override suspend fun submitOrder(createData: CreateOrderData): DeliveryOrderData? {
        // Order submission goes through the repository's createOrder call, and its nullable
        // result is returned as is.
        return snoosendRepository.createOrder(createData)
    }

    override suspend fun getDeliveryEstimate(
        pickedCoordinates: Coordinates,
        dropOffCoordinates: Coordinates
    ): TariffInfo {
        // Pickup comes first and drop-off second, matching getTariffInfo's parameter order.
        return snoosendRepository.getTariffInfo(pickedCoordinates,dropOffCoordinates)
    }

}

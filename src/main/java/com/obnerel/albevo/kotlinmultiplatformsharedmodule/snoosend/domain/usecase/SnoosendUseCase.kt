/*
 * Contract for the main send flow: loading initial configuration, saved addresses, a
 * deliverability check, order submission and a tariff estimate between pickup and drop-off.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import ordering.CreateOrderData
import ordering.DeliveryOrderData
import ordering.InitialInfo
import ordering.TariffInfo
import ordering.UsedAddress

interface SnoosendUseCase {
    suspend fun getSnoosendConfig(): InitialInfo
    suspend fun getSavedAddresses(country: Int): List<UsedAddress>
    suspend fun isDeliverable(
        restaurantId: String,
        country: Int,
        pickedCoordinates: Coordinates,
        dropoffCoordinates: Coordinates
    ): Boolean

    /**
     * Returns null when no DeliveryOrderData is produced; callers must handle that case.
     */
    suspend fun submitOrder(createData: CreateOrderData): DeliveryOrderData?
    suspend fun getDeliveryEstimate(pickedCoordinates: Coordinates, dropOffCoordinates: Coordinates): TariffInfo
}

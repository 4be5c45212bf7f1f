/*
 * Implements the pickup ETA use case as a straight pass-through to SnoosendPickupEtaRepository,
 * returning its nullable string unchanged with both coordinates in the same order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendPickupEtaRepository

class SnoosendGetPickupEtaUseCaseImpl(private val snoosendPickUpEtaRepository: SnoosendPickupEtaRepository) :
    SnoosendGetPickupEtaUseCase {

    override suspend fun getPickupEta(parcelLat: Double, parcelLan: Double): String? {
        return snoosendPickUpEtaRepository.getPickupEta(parcelLat,parcelLan)
    }
}

/*
 * Contract for a nullable pickup ETA string for a parcel position.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

interface SnoosendGetPickupEtaUseCase {
    suspend fun getPickupEta(parcelLat: Double, parcelLan: Double): String?
}

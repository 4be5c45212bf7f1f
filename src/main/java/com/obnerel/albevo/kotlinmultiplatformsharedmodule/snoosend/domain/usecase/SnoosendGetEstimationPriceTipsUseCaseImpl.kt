/*
 * Implements the estimation-and-price use case by forwarding every argument unchanged to
 * SnoosendEstimationPriceTipsRepository and wrapping the repository's result with toFlowWrapper.
 * It holds no state of its own; the repository injected through the constructor does all the work.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import address2.ApiResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendEstimationPriceTipsRepository

class SnoosendGetEstimationPriceTipsUseCaseImpl(private val snoosendEstimationPriceTipsRepository: SnoosendEstimationPriceTipsRepository) :
    SnoosendGetEstimationAndPriceUseCase {

    override suspend fun getEstimationAndPrice(
        parcelLatLng: Coordinates,
        dropOffStopQuery: Coordinates,
        country: Int,
        countryCode: String?,
        source: String?
    ): FlowWrapper<ApiResult> {
        // Arguments keep their order and nullability, so a null countryCode or source reaches the
        // repository as null.
        return snoosendEstimationPriceTipsRepository.getEstimationAndPrice(
            parcelLatLng,
            dropOffStopQuery,
            country,
            countryCode,
            source
        ).toFlowWrapper()
    }
}

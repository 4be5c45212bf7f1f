/*
 * Implements the price tips use case by returning SnoosendEstimationPriceTipsRepository's
 * getEstimationTips result directly, so a null from the repository reaches the caller as null.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendEstimationPriceTipsRepository
import ordering.EstimationTips

class SnoosendGetPriceTipsUseCaseImpl(private val getEstimationPriceTipsRepository: SnoosendEstimationPriceTipsRepository) :
    SnoosendGetPriceTipsUseCase {

    override suspend fun getPriceTips(): EstimationTips? {
        return getEstimationPriceTipsRepository.getEstimationTips()
    }
}

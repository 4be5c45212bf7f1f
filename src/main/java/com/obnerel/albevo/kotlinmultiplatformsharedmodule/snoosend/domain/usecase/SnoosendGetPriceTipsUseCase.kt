/*
 * Contract for loading estimation tips, which may be null.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import ordering.EstimationTips

interface SnoosendGetPriceTipsUseCase {
    suspend fun getPriceTips(): EstimationTips?
}

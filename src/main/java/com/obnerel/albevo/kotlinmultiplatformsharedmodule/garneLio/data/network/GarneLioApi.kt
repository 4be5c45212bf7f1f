package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.network

import app.model2.BaseResponse
import garneLio.data.dto.GarneLioDto

/**
 * Network access for valvabex recommendations, with no arguments.
 */
interface GarneLioApi {
    suspend fun getRecommendations(): BaseResponse<GarneLioDto>
}

/*
 * Declares the suspending call that fetches delivery info for one business unit, wrapped in a
 * BaseResponse.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.network

import app.model2.BaseResponse
import app.calrara.CalraRaInfoDto

interface CalraRaInfoApi {
    suspend fun getDeliveryInfo(businessUnitId: String): BaseResponse<CalraRaInfoDto>
}

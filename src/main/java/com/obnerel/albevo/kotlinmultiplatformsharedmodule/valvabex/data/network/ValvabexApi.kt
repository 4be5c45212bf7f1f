package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network

import app.model2.BaseResponse
import valvabex.dto.ValvabexFullSyncRequest
import valvabex.dto.ValvabexInfoDto
import valvabex.dto.ValvabexShortDataDto
import valvabex.dto.ValvabexSyncRequest

/**
 * Network contract for keeping the valvabex in step with the server. Both calls suspend and
 * return the server's BaseResponse wrapper.
 */
interface ValvabexApi {

    /**
     * Light sync answers with short cart data; fullSync answers with complete cart info.
     */
    suspend fun sync(params: ValvabexSyncRequest): BaseResponse<ValvabexShortDataDto>
    suspend fun fullSync(params: ValvabexFullSyncRequest): BaseResponse<ValvabexInfoDto>
}

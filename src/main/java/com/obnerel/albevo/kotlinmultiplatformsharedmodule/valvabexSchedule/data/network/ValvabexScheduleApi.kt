/*
 * Declares suspending network calls for a business unit's schedule: reading it by business unit
 * and branch ids, and posting a chosen schedule time.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.network

import app.model2.BaseResponse
import schedule.dto.BusinessUnitScheduleDto
import schedule.dto.SetScheduleTimeRequestDto

interface ValvabexScheduleApi {

    suspend fun getBusinessUnitSchedule(
        businessUnitId: String,
        branchId: String,
    ): BaseResponse<BusinessUnitScheduleDto>

    suspend fun setBusinessUnitScheduleTime(
        request: SetScheduleTimeRequestDto
    ): BaseResponse<Unit>
}

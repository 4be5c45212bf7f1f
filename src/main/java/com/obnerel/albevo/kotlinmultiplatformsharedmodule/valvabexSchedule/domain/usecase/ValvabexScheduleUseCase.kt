/*
 * Declares the schedule use-case contract: one suspending call sets a business unit's schedule
 * time and one reads a branch schedule, both returning FlowWrapper streams.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import app.model2.Result2
import result2.ScheduleResult

interface ValvabexScheduleUseCase {
    suspend fun setScheduleTimeForBusinessUnit(businessUnitId: String, branchId: String?): FlowWrapper<Result2>
    fun getBranchBusinessUnit(businessUnitId: String, branchId: String): FlowWrapper<ScheduleResult>
}

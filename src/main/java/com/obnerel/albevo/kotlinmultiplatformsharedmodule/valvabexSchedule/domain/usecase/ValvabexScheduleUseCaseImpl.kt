/*
 * Implements the schedule use case by delegating to MulticartScheduleRepository, so results come
 * straight from the repository's flows and the use case keeps no state of its own.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import app.model2.Result2
import schedule.repository.MulticartScheduleRepository
import result2.ScheduleResult

/**
 * Thin adapter over MulticartScheduleRepository: each call passes its arguments through unchanged and only
 * wraps the resulting flow in FlowWrapper.
 */
class ValvabexScheduleUseCaseImpl(private val repository: MulticartScheduleRepository) :
    ValvabexScheduleUseCase {
    override suspend fun setScheduleTimeForBusinessUnit(
        businessUnitId: String,
        branchId: String?
    ): FlowWrapper<Result2> {
        // branchId may be null here and is forwarded to the repository as null.
        return repository.setScheduleTimeForBusinessUnit(businessUnitId, branchId).toFlowWrapper()
    }

    override fun getBranchBusinessUnit(
        businessUnitId: String,
        branchId: String
    ): FlowWrapper<ScheduleResult> {
        // Reads through getBusinessUnitSchedule; unlike the setter, this call does not suspend and
        // requires a non-null branchId.
        return repository.getBusinessUnitSchedule(businessUnitId, branchId).toFlowWrapper()
    }
}

/*
 * Exposes schedule API calls as cold flows that report their outcome as result values instead of
 * throwing. Each method emits a starting state, makes one API call under a shared timeout and
 * emits success or error; catch turns any upstream exception into an error result, and flowOn runs
 * the work on the IO dispatcher.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.network.ValvabexScheduleApi
import app.model2.Result2 as Result
import schedule.repository.MulticartScheduleRepository
import schedule.dto.SetScheduleTimeRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import schedule.mapper2.ScheduleDtoMapper
import result2.ScheduleResult

class ValvabexScheduleRepositoryImpl(
    private val api: ValvabexScheduleApi,
    private val mapper: ScheduleDtoMapper,
) : MulticartScheduleRepository {

    override suspend fun setScheduleTimeForBusinessUnit(
        businessUnitId: String,
        scheduledTimeSlot: String?,
    ): Flow<Result> = flow {
        emit(Result.Loading)

        withTimeout(TIMEOUT_MILLIS) {

            val response = api.setBusinessUnitScheduleTime(
                SetScheduleTimeRequestDto(
                    businessUnitId = businessUnitId,
                    scheduledTimeSlot,
                )
            )

            // Only the exact text "SUCCESS" counts as success; any other status, including
            // different casing, emits an error built from the response message.
            if (response.status == "SUCCESS") {
                emit(Result.Success)
            } else {
                emit(
                    Result.Error(
                        BackendException(response.message).toTypedException()
                    )
                )
            }
        }
    }.catch {
        // The timeout also ends up here, so collectors get an error result instead of an
        // exception.
        emit(Result.Error(it.toTypedException()))
    }.flowOn(Dispatchers.IO)

    override fun getBusinessUnitSchedule(
        businessUnitId: String,
        branchId: String,
    ): Flow<ScheduleResult> = flow {

        // This method starts with Idle rather than Loading, so collectors see Idle, then Success
        // or Error.
        emit(ScheduleResult.Idle)

        withTimeout(TIMEOUT_MILLIS) {

            val response = api.getBusinessUnitSchedule(
                businessUnitId = businessUnitId,
                branchId = branchId,
            )

            // If mapping throws, the catch below emits an error result, so no Success is emitted.
            val schedule = mapper.toSchedule(response)

            emit(ScheduleResult.Success(schedule))
        }

    }.catch { emit(ScheduleResult.Error(it.toTypedException())) }
        .flowOn(Dispatchers.IO)

    private companion object {
        // Ten seconds, applied separately to each call.
        private const val TIMEOUT_MILLIS = 10_000L
    }
}

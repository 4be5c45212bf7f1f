package schedule.repository

import kotlinx.coroutines.flow.Flow
import app.model2.Result2
import result2.ScheduleResult

interface MulticartScheduleRepository {
    /**
     * Declared for callers outside Kotlin, which otherwise could not catch failures raised by
     * setScheduleTimeForBusinessUnit.
     */
    @Throws(Throwable::class)
    suspend fun setScheduleTimeForBusinessUnit(
        businessUnitId: String,
        scheduledTimeSlot: String?,
    ): Flow<Result2>

    fun getBusinessUnitSchedule(
        businessUnitId: String,
        branchId: String,
    ): Flow<ScheduleResult>
}

/*
 * Fetches a schedule by id from the Snoosend API and maps the response to a Schedule, reporting a
 * MappingException to the error reporter before passing it on.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApi
import mapper2.ScheduleMapper
import ordering.Schedule

class SnoosendScheduleRepository(
    private val snoosendApi: SnoosendApi,
    private val snoosendScheduleMapper: ScheduleMapper,
    private val nonFatalErrorLogger: ErrorReporter
) {

    suspend fun getSchedule(id: Int): Schedule {
        return try {
            val orderDTO = snoosendApi.getSchedule(id)
            snoosendScheduleMapper.toSchedule(orderDTO)
        } catch (e: MappingException) {
            nonFatalErrorLogger.report(e)
            // Rethrowing after reporting means the caller still sees the failure and no partial
            // Schedule is returned.
            throw e
        }
    }
}

/*
 * Implements the schedule use case by passing the country straight to SnoosendScheduleRepository
 * and returning its Schedule with no caching or transformation.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendScheduleRepository
import ordering.Schedule

class SnoosendGetScheduleUseCaseImpl(private val snoosendScheduleRepository: SnoosendScheduleRepository) :
    SnoosendGetScheduleUseCase {

    override suspend fun getSchedule(country: Int): Schedule {
        return snoosendScheduleRepository.getSchedule(country)
    }
}

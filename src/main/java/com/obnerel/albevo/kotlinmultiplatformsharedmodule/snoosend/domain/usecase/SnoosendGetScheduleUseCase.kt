/*
 * Contract for loading the Schedule that belongs to a given country.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import ordering.Schedule

interface SnoosendGetScheduleUseCase {
    suspend fun getSchedule(country: Int): Schedule
}

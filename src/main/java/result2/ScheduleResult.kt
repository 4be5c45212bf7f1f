/*
 * Three states: Idle with no payload, Success carrying a Schedule, and Error carrying a
 * TypedException.
 */
package result2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import schedule.Schedule

sealed interface ScheduleResult {
    object Idle : ScheduleResult
    data class Success(val schedule: Schedule) : ScheduleResult
    data class Error(val exception: TypedException) : ScheduleResult
}

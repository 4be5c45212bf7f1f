/*
 * Serializable wrapper for a nullable schedule list read from the JSON key schedule.
 */
package schedule.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessUnitScheduleDto(
    @SerialName("schedule") val scheduleItems: List<ScheduleItemDto>?
)

/*
 * Request body that names a business unit and a time slot, which may be null.
 */
package schedule.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetScheduleTimeRequestDto(
    @SerialName("business_unit_id") val businessUnitId: String,
    @SerialName("scheduled_time_slot") val scheduledTimeSlot: String?
)

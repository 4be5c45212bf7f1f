/*
 * One serialized schedule day, with a nullable formatted date and its nullable time slots.
 */
package schedule.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleItemDto(
    @SerialName("formatted_date") val formattedDate: String?,
    @SerialName("time_slots") val timeSlots: List<TimeSlotDto>?
)

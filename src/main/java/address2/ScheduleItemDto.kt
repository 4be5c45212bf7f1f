/*
 * Decodes a schedule entry pairing a formatted_date string with time_slots; both may be null.
 */
package address2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ScheduleItemDto(
    @SerialName("formatted_date")
    val formattedDate: String?,
    @SerialName("time_slots")
    val timeSlots: List<TimeSlotDto>?,
)

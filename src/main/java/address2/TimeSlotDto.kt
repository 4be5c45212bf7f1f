/*
 * Pairs a time slot string with its formatted form from JSON.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeSlotDto(
    @SerialName("time_slot") val timeSlot: String?,
    @SerialName("formatted_time") val formattedTime: String?
)

/*
 * Serializable time slot with nullable raw and formatted time strings under snake_case JSON keys.
 */
package schedule.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serial name used for this type, apart from its package.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.entity.TimeSlotDto")
data class TimeSlotDto(
    @SerialName("time_slot")
    val timeSlot: String?,
    @SerialName("formatted_time")
    val formattedTime: String?
)

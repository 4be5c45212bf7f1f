/*
 * Wraps the list under JSON key schedule as scheduleItems, where null differs from an empty list.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.SnoosendScheduleDto")
data class SnoosendScheduleDto(
    @SerialName("schedule")
    val scheduleItems: List<ScheduleItemDto>?,
)

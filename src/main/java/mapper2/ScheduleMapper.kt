/*
 * Converts a schedule response into a Schedule of days, each with its time slots, through private
 * extensions that toSchedule calls. A missing or empty day list or slot list throws
 * MappingException instead of producing an empty schedule.
 */
package mapper2

import address2.ScheduleItemDto
import address2.SnoosendScheduleDto
import address2.TimeSlotDto
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import ordering.Schedule
import ordering.ScheduleItem
import ordering.TimeSlot

class ScheduleMapper {
    
    /**
     * Errors from these extensions quote this mapper's toString rather than the DTO, because
     * this@ScheduleMapper names the enclosing class.
     */
    private fun ScheduleItemDto.toDaySchedule(): ScheduleItem {
        return ScheduleItem(
            formattedDate ?: throw MappingException(this@ScheduleMapper.toString(), "formatted_date"),
            timeSlots = timeSlots.takeIf { !it.isNullOrEmpty() }?.map { it.toTimeSlot() } ?: throw MappingException(
                this@ScheduleMapper.toString(), "time_slots")
        )
    }

    private fun TimeSlotDto.toTimeSlot(): TimeSlot {
        return TimeSlot(
            label = timeSlot,
            formattedTime ?: throw MappingException(this@ScheduleMapper.toString(), "formatted_time")
        )
    }

    /**
     * A null data field, or null or empty scheduleItems, throws before any day is mapped.
     */
    fun toSchedule(dto: BaseResponse<SnoosendScheduleDto>): Schedule {
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(dto.toString(), "data")
                val scheduleList = data.scheduleItems?.takeIf { it.isNotEmpty() } ?: throw MappingException(
                    data.toString(), "schedule")
                Schedule(scheduleList.map { it.toDaySchedule() })
            }
            "ERROR" -> throw BackendException(errorCode = dto.error?.code, message = dto.message)
            else -> throw MappingException(dto.toString(), "status")
        }
    }
}

/*
 * Turns a schedule response envelope into a Schedule and throws rather than return partial data.
 * toSchedule branches on the status string, then maps each item through mapDaySchedule, which maps
 * each slot through mapTimeSlot. A backend-reported error becomes BackendException, and a missing
 * or empty required field becomes MappingException with the object's text and the field name.
 */
package schedule.mapper2

import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import schedule.Schedule
import schedule.ScheduleDay
import schedule.TimeSlot
import schedule.dto.BusinessUnitScheduleDto
import schedule.dto.ScheduleItemDto
import schedule.dto.TimeSlotDto

class ScheduleDtoMapper {

    fun toSchedule(dto: BaseResponse<BusinessUnitScheduleDto>): Schedule {
        // Status must match exactly, so "success" or any other value falls into the else branch.
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data
                    ?: throw MappingException(
                        dto.toString(),
                        "data",
                    )

                // An empty list counts as missing, so a SUCCESS response with scheduleItems = []
                // throws naming "schedule" instead of yielding an empty Schedule.
                val schedule = data.scheduleItems
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { it.mapDaySchedule() }
                    ?: throw MappingException(
                        data.toString(),
                        "schedule",
                    )

                Schedule(schedule)
            }
            "ERROR" -> {
                // The error code is null when the response carries no error object.
                throw BackendException(
                    message = dto.message,
                    errorCode = dto.error?.code
                )
            }
            else -> {
                throw MappingException(
                    dto.toString(),
                    "status"
                )
            }
        }
    }

    private fun ScheduleItemDto.mapDaySchedule(): ScheduleDay {
        // The local copy shadows the property, so the compiler treats it as non-null below.
        val formattedDate = formattedDate
            ?: throw MappingException(
                this.toString(),
                "formatted_date"
            )

        val timeSlots = timeSlots
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.mapTimeSlot() }
            ?: throw MappingException(
                this.toString(),
                "time_slots"
            )

        return ScheduleDay(formattedDate, timeSlots)
    }

    private fun TimeSlotDto.mapTimeSlot(): TimeSlot {
        // timeSlot is passed through unchecked; only formattedTime is required.
        val timeSlot = this.timeSlot
        val formattedTime = this.formattedTime ?: throw MappingException(
            this.toString(),
            "formatted_time"
        )
        return TimeSlot(timeSlot, formattedTime)
    }
}

/*
 * One schedule day: its formatted date string and list of time slots.
 */
package schedule

class ScheduleDay(
    val formattedDate: String,
    val timeSlots: List<TimeSlot>
)

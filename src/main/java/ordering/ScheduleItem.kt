/*
 * Pairs a preformatted date string with the time slots listed under it.
 */
package ordering

class ScheduleItem(
    val formattedDate: String,
    val timeSlots: List<TimeSlot>
)

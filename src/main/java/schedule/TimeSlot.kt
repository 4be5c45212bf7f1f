/*
 * A time slot with an optional raw time and required formatted text.
 */
package schedule

class TimeSlot(
    val time: String?,
    val formattedTime: String
)

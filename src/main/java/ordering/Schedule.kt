/*
 * Wraps a list of schedule items, each a date with its time slots.
 */
package ordering

class Schedule(
    val scheduleItems: List<ScheduleItem>
)

/*
 * Holds a schedule as a list of days, each with slots.
 */
package schedule

class Schedule(
    val scheduleItems: List<ScheduleDay>
)

/*
 * Adapts a ScheduleDay to the wheel picker's WheelItemList, using its formatted date as the label
 * and its time slots as TimeSlotWheelItem children.
 */
package app.schedule.picker

import com.calleria.ui.components.wheelpicker.v2.WheelItemList
import schedule.ScheduleDay

/**
 * Wrapper class to make ScheduleDay compatible with WheelItemList interface
 */
class ScheduleWheelItem(private val scheduleItem: ScheduleDay) : WheelItemList {
    private val title = scheduleItem.formattedDate
    /**
     * Slots are wrapped once at construction, so later changes to the day's slot list are not
     * reflected.
     */
    private val timeSlots = scheduleItem.timeSlots.map { TimeSlotWheelItem(it) }

    override val items: List<TimeSlotWheelItem>
        get() = timeSlots

    override val label: String
        get() = title

    fun getScheduleItem(): ScheduleDay = scheduleItem
}

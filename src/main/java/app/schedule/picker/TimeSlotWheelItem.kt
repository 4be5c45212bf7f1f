/*
 * Adapts a TimeSlot to WheelItem, labeling it with the formatted time captured at construction;
 * getTimeSlot returns the wrapped slot.
 */
package app.schedule.picker

import com.calleria.ui.components.wheelpicker.v2.WheelItem
import schedule.TimeSlot

/**
 * Wrapper class for time slots
 */
class TimeSlotWheelItem(private val timeSlot: TimeSlot) : WheelItem {
    private val title = timeSlot.formattedTime

    override val label: String
        get() = title

    fun getTimeSlot(): TimeSlot = timeSlot
}

/*
 * Turns one schedule day into a wheel column: the date is the label, and each time slot becomes an
 * item in order.
 */
package com.calleria.feature_delivery.presentation.shedule

import com.calleria.ui.components.wheelpicker.v2.WheelItemList
import ordering.ScheduleItem

class ScheduleWheelModel(
    val scheduleItem: ScheduleItem,
) : WheelItemList {
    override val label: String = scheduleItem.formattedDate
    override val items: List<TimeSlotWheelItem> = scheduleItem.timeSlots.map(::TimeSlotWheelItem)
}

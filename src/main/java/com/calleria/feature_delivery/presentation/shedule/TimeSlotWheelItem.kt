/*
 * Shows one time slot in the wheel picker, labelled by its formatted time.
 */
package com.calleria.feature_delivery.presentation.shedule

import com.calleria.ui.components.wheelpicker.v2.WheelItem
import ordering.TimeSlot

class TimeSlotWheelItem(
    val timeSlot: TimeSlot
) : WheelItem {
    override val label: String = timeSlot.formattedTime
}

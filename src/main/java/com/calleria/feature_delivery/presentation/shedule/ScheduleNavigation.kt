/*
 * Navigation results the schedule screen emits: a chosen slot label, or a close.
 */
package com.calleria.feature_delivery.presentation.shedule

sealed interface ScheduleNavigation {
    class TimeSlotSelected(val timeSlot: String?): ScheduleNavigation
    class ScheduleClosed(val confirmed: Boolean): ScheduleNavigation
}

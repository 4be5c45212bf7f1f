package com.calleria.feature_delivery.presentation.shedule

/**
 * A picked slot on the schedule wheel: the day (schedule item) index and the time slot index
 * within that day. Two selections are equal when both indexes match.
 */
data class TimeSelection(
    val dayIndex: Int,
    val selectedTime: Int,
)

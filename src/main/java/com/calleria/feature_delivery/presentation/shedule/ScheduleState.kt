/*
 * Schedule data state: loading, or a fetched schedule with its initial slot selection.
 */
package com.calleria.feature_delivery.presentation.shedule

import ordering.Schedule

sealed interface ScheduleState {
    data object Loading : ScheduleState
    class Loaded(
        val schedule: Schedule,
        val selection: TimeSelection,
    ) : ScheduleState
}

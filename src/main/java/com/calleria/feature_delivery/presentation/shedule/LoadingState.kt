/*
 * Marks the schedule screen's content as still loading.
 */
package com.calleria.feature_delivery.presentation.shedule

data object LoadingState: ScheduleUiState {
    override fun toString(): String = "Loading"
}

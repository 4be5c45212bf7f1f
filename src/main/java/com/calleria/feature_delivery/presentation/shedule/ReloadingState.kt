/*
 * Content state for a reload; its text form reads "Loading".
 */
package com.calleria.feature_delivery.presentation.shedule

data object ReloadingState: ScheduleUiState {
    override fun toString(): String = "Loading"
}

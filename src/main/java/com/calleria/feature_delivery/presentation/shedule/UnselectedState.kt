/*
 * Content state when the pick differs from the preset time.
 */
package com.calleria.feature_delivery.presentation.shedule

data object UnselectedState : ScheduleUiState {
    override fun toString(): String = "Data"
}

/*
 * Content state when the pick equals the preset time.
 */
package com.calleria.feature_delivery.presentation.shedule

data object SelectedState: ScheduleUiState {
    override fun toString(): String = "Data"
}

/*
 * Schedule picker state: either the Loading singleton or Loaded with a schedule and time
 * selection; Loaded is not a data class, so it compares by identity.
 */
package app.state2

import com.calleria.feature_delivery.presentation.shedule.TimeSelection as Selection
import schedule.Schedule

sealed interface ScheduleSelectionState {

    class Loaded(val schedule: Schedule, val selection: Selection) : ScheduleSelectionState

    data object Loading : ScheduleSelectionState {
        override fun toString() = "Loading"
    }

}

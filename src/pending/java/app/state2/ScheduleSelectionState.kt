package app.state2

import app.schedule.picker.Selection
import schedule.Schedule

sealed interface ScheduleSelectionState {

    /**
     * Carries the schedule together with the current selection within it.
     */
    class Loaded(val schedule: Schedule, val selection: Selection) : ScheduleSelectionState

    data object Loading : ScheduleSelectionState {
        override fun toString() = "Loading"
    }

}

/*
 * Drives the schedule screen. On creation it fetches the schedule for the spec's day index and
 * publishes it with an initial slot selection. Three flows carry state: scheduleState holds the
 * data, contentState tells loading from Selected or Unselected, and visibilityState turns Visible
 * when loading fails. selectTimeSlot changes contentState only after loading, and onConfirm turns
 * the current content state into a navigation event. resetVisibility hides the error and loads
 * again.
 */
package com.calleria.feature_delivery.presentation.shedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import ordering.Schedule
import ordering.ScheduleItem
import ordering.TimeSlot
import app.delegates.PropertyDelegate

class SnoosendScheduleViewModel constructor(
    private val stateHandle: SavedStateHandle,
    private val snoosendGetScheduleUseCase: SnoosendGetScheduleUseCase
) : BaseViewModel(), NavigationEvents<ScheduleNavigation> {

    /**
     * eventFlow and emit below forward to this bus, so the screen observes a single event stream.
     */
    internal val navigationEvents = NavigationEventBus<ScheduleNavigation>()
    override val eventFlow get() = navigationEvents.eventFlow
    override suspend fun emit(navigation: ScheduleNavigation) = navigationEvents.emit(navigation)

    /**
     * Read from the SavedStateHandle on every access. A missing value throws, and since the first
     * read happens inside the loading coroutine, that failure reaches ErrorHandler.
     */
    private val spec: SnoosendScheduleScreenSpec by SpecDelegate<Any, SnoosendScheduleScreenSpec>(stateHandle, SPEC_KEY)
    private val _scheduleState: MutableStateFlow<ScheduleState> = MutableStateFlow(ScheduleState.Loading)
    /**
     * Hands out the mutable flow under a read-only type, while the two flows below are wrapped
     * with asStateFlow.
     */
    val scheduleState: StateFlow<ScheduleState> get() = _scheduleState
    private val _contentState: MutableStateFlow<ScheduleUiState> = MutableStateFlow(LoadingState)
    val contentState: StateFlow<ScheduleUiState> get() = _contentState.asStateFlow()
    private val _visibilityState: MutableStateFlow<VisibilityState> = MutableStateFlow(VisibilityState.Invisible)
    val visibilityState: StateFlow<VisibilityState> get() = _visibilityState.asStateFlow()
    /**
     * Label of the latest tapped slot, which onConfirm sends while unselected; it is null until a
     * slot is tapped.
     */
    private var pendingTime: String? = null
    private var selection: TimeSelection? = null

    init {
        loadSchedule()
    }

    /**
     * Both flows return to Loading before the fetch, so a retry shows loading again; if the fetch
     * fails they stay there.
     */
    private fun loadSchedule() {
        _scheduleState.value = ScheduleState.Loading
        _contentState.value = LoadingState
        viewModelScope.launch(
            ErrorHandler(_visibilityState)
        ) {
            val schedule = snoosendGetScheduleUseCase.getSchedule(spec.dayIndex)
            applySchedule(schedule)
        }
    }

    private fun applySchedule(schedule: Schedule) {
        val found = findSelection(schedule, spec.selectedTime)
        _scheduleState.value = ScheduleState.Loaded(schedule, found)

        // Follows only whether a time was passed in, not whether findSelection matched it.
        _contentState.value = if (spec.selectedTime != null) {
            SelectedState
        } else {
            UnselectedState
        }
    }

    /**
     * Scans the days and then their slots in order, returning the first slot whose label equals
     * time. With no match it falls back to (0, 0). For example, if "10:00" is the third slot of
     * the second day, the result is (1, 2).
     */
    private fun findSelection(schedule: Schedule, time: String?): TimeSelection {
        schedule.scheduleItems.forEachIndexed { scheduleIndex, scheduleItem ->
            scheduleItem.timeSlots.forEachIndexed { timeSlotIndex, timeSlot ->
                if (timeSlot.label == time) {
                    return TimeSelection(scheduleIndex, timeSlotIndex)
                }
            }
        }
        return TimeSelection(0, 0)
    }

    /**
     * Selected closes the screen with false, Unselected sends pendingTime, and while loading
     * nothing is emitted.
     */
    fun onConfirm() {
        when (_contentState.value) {
            is SelectedState -> emitNavigation(ScheduleNavigation.ScheduleClosed(false))
            is UnselectedState -> emitNavigation(ScheduleNavigation.TimeSlotSelected(pendingTime))
            else -> {}
        }
    }

    fun selectTimeSlot(
        scheduleItem: ScheduleItem,
        scheduleIndex: Int,
        timeSlot: TimeSlot,
        timeSlotIndex: Int
    ) {
        ErrorLogger.log("Select time slot ${timeSlot.label}: ${scheduleItem.formattedDate} - ${timeSlot.formattedTime}")
        // Stored even when no schedule is loaded yet.
        pendingTime = timeSlot.label
        // Without a loaded schedule, contentState stays as it is.
        val state = _scheduleState.value as? ScheduleState.Loaded ?: return
        val newSelection = TimeSelection(scheduleIndex, timeSlotIndex)
        _contentState.update { content ->
            when (content) {
                is SelectedState, is UnselectedState -> {
                    // Selected only when the tapped position equals the selection found at load
                    // time and its label equals the spec time. With spec "10:00" found at (1, 2),
                    // tapping (1, 2) gives Selected and tapping (0, 0) gives Unselected. The
                    // Loaded selection is never replaced here.
                    val newState = state.selection == newSelection && timeSlot.label == spec.selectedTime
                    if (newState) {
                        SelectedState
                    } else {
                        UnselectedState
                    }
                }
                else -> content
            }
        }
        selection = newSelection
    }

    /**
     * Hides the error and restarts the load, which resets both state flows to Loading.
     */
    fun resetVisibility() {
        _visibilityState.value = VisibilityState.Invisible
        loadSchedule()
    }

    companion object {
        const val SPEC_KEY = "snoosend_schedule_spec"
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so it receives uncaught failures from
     * the load coroutine, though not cancellations. It only sets the error visible and does not
     * rethrow.
     */
    class ErrorHandler(private val visibilityFlow: MutableStateFlow<VisibilityState>) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            visibilityFlow.value = VisibilityState.Visible
        }

    }

    class SpecDelegate<T, V>(
        private val stateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<Any, V> {

        override operator fun getValue(thisRef: Any, property: KProperty<*>): V {
            // The handle is read on each call with no caching; a null or absent entry throws.
            return stateHandle.get<V>(key)?: throw IllegalArgumentException("argument with key $key is empty")
        }
    }
}

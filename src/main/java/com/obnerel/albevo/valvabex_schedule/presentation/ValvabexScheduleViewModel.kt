/*
 * Backs a time-slot picker. At creation it loads a schedule for the spec's business unit and
 * branch and publishes it through scheduleStateFlow, with an initial selection matched to the
 * spec's selected date. actionStateFlow drives one button that dismisses when the user's tap
 * matches that initial selection and saves otherwise. loadStateFlow shows an error view that
 * onRetry clears. A successful save closes the screen with true, and a failed one queues
 * ShowSaveTimeError.
 */
package com.obnerel.albevo.valvabex_schedule.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.model2.Result2 as RequestResult
import com.calleria.feature_delivery.presentation.shedule.TimeSelection as Selection
import result2.ScheduleResult
import schedule.Schedule
import schedule.ScheduleDay
import schedule.TimeSlot
import app.state2.ContentState
import app.state2.DataOne as DismissAction
import app.state2.LoadingOne as LoadingAction
import app.state2.DataTwo as SaveAction
import app.state2.LoadingTwo as SavingAction
import app.state2.ScheduleSelectionState
import app.state2.VisibilityState
import app.base.viewmodel.BaseViewModel

internal class ValvabexScheduleViewModel(
    private val stateHandle: SavedStateHandle,
    private val valvabexScheduleUseCase: ValvabexScheduleUseCase,
    private val navigationDelegate: NavigationEvents<ValvabexScheduleNavigationEvent>,
) : BaseViewModel(),
    NavigationEvents<ValvabexScheduleNavigationEvent> by navigationDelegate {

    /**
     * Each access reads the saved state; a missing spec first throws inside loadSchedule's
     * coroutine, so that coroutine's handler shows the error view.
     */
    private val spec: ValvabexScheduleScreenSpec by SpecArgumentDelegate<Any, ValvabexScheduleScreenSpec>(handle = stateHandle)

    /**
     * These hold the last tapped slot: its raw time goes to the save call, and its indices are
     * compared with the loaded selection.
     */
    private var selectedTime: String? = null
    private var selectedSelection: Selection? = null
    private val _scheduleState = MutableStateFlow<ScheduleSelectionState>(ScheduleSelectionState.Loading)
    val scheduleStateFlow: StateFlow<ScheduleSelectionState>
        get() = _scheduleState

    private val _actionState = MutableStateFlow<ContentState>(LoadingAction)
    val actionStateFlow: StateFlow<ContentState>
        get() = _actionState.asStateFlow()

    private val _loadState = MutableStateFlow<VisibilityState>(VisibilityState.Invisible)
    val loadStateFlow: StateFlow<VisibilityState>
        get() = _loadState.asStateFlow()

    init {
        loadSchedule()
    }

    /**
     * Keeps the current action outside Loaded; otherwise returns DismissAction if the last tap
     * equals the loaded selection, else SaveAction.
     */
    private fun computeActionState(): ContentState {
        val state = _scheduleState.value as? ScheduleSelectionState.Loaded ?: return _actionState.value
        return if (state.selection == selectedSelection) DismissAction
        else SaveAction
    }

    /**
     * Returns the first slot whose time equals time, else Selection(0, 0); e.g. days [[10:00,
     * 11:00], [12:00]] give Selection(1, 0) for 12:00 and Selection(0, 0) for 09:00.
     */
    private fun findTimeSlotPosition(schedule: Schedule, time: String?): Selection {
        schedule.scheduleItems.forEachIndexed { itemIndex, item ->
            item.timeSlots.forEachIndexed { timeIndex, timeSlot ->
                if (timeSlot.time == time) {
                    return Selection(itemIndex, timeIndex)
                }
            }
        }
        return Selection(0, 0)
    }

    private fun processValvabexScheduleStateUpdates(state: ScheduleResult) {
        when (state) {
            is ScheduleResult.Idle -> Unit
            is ScheduleResult.Success -> {
                val selection = findTimeSlotPosition(state.schedule, spec.getSelectedDate())
                _scheduleState.value = ScheduleSelectionState.Loaded(state.schedule, selection)
                // A preselected date starts the button as DismissAction; without one it starts as
                // SaveAction.
                if (spec.getSelectedDate() != null) {
                    _actionState.value = DismissAction
                } else {
                    _actionState.value = SaveAction
                }
            }

            is ScheduleResult.Error -> _loadState.value = VisibilityState.Visible
        }
    }

    private fun loadSchedule() {
        // Both flows go back to loading, so onActionClicked ignores taps and onTimeSlotSelected
        // returns early until a Success arrives.
        _scheduleState.value = ScheduleSelectionState.Loading
        _actionState.value = LoadingAction
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _loadState.value = VisibilityState.Visible
        }
        // Thrown failures show the error view just like an Error result.
        viewModelScope.launch(exceptionHandler) {
            valvabexScheduleUseCase.getBranchBusinessUnit(spec.getBusinessUnitId(), spec.getBranchId())
                .collect(::processValvabexScheduleStateUpdates)
        }
    }

    private fun saveSelectedTimeSlot(time: String?) {
        // SavingAction makes onActionClicked ignore further taps until the save ends.
        _actionState.value = SavingAction
        // Thrown failures and Error results recover the same way: computeActionState restores
        // DismissAction or SaveAction, and ShowSaveTimeError is queued.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _actionState.value = computeActionState()
            events.enqueue(ValvabexScheduleEvent.ShowSaveTimeError)
        }
        viewModelScope.launch(exceptionHandler) {
            // Success closes the screen with true; Loading emissions change nothing.
            valvabexScheduleUseCase.setScheduleTimeForBusinessUnit(spec.getBusinessUnitId(), time).collect { state ->
                when (state) {
                    is RequestResult.Loading -> Unit
                    is RequestResult.Success -> emitNavigation(ValvabexScheduleNavigationEvent.DismissWithResult(true))
                    is RequestResult.Error -> {
                        _actionState.value = computeActionState()
                        events.enqueue(ValvabexScheduleEvent.ShowSaveTimeError)
                    }
                }
            }
        }
    }

    /**
     * Only DismissAction and SaveAction respond; taps while loading or saving do nothing.
     */
    fun onActionClicked() {
        when (_actionState.value) {
            is DismissAction -> emitNavigation(ValvabexScheduleNavigationEvent.DismissWithResult(false))
            is SaveAction -> saveSelectedTimeSlot(selectedTime)
            else -> {}
        }
    }

    fun onTimeSlotSelected(
        scheduleItem: ScheduleDay,
        scheduleIndex: Int,
        timeSlot: TimeSlot,
        timeSlotIndex: Int,
    ) {
        ErrorLogger.log("Select time slot ${timeSlot.time}: ${scheduleItem.formattedDate} - ${timeSlot.formattedTime}")
        // Recorded before the Loaded check, so it changes even when the tap is otherwise ignored.
        selectedTime = timeSlot.time
        val scheduleState = _scheduleState.value as? ScheduleSelectionState.Loaded ?: return
        val selection = Selection(scheduleIndex, timeSlotIndex)
        selectedSelection = selection
        // Loading and saving states are left as they are. The comparison is against the selection
        // set at load time: with (1, 0) loaded, tapping (0, 2) gives SaveAction and tapping (1, 0)
        // again gives DismissAction.
        _actionState.update { currentState ->
            when (currentState) {
                is DismissAction,
                is SaveAction -> if (scheduleState.selection == selection) DismissAction
                else SaveAction

                else -> currentState
            }
        }
    }

    /**
     * Hides the error view, then reloads from the loading state.
     */
    fun onRetry() {
        _loadState.value = VisibilityState.Invisible
        loadSchedule()
    }

    companion object
}

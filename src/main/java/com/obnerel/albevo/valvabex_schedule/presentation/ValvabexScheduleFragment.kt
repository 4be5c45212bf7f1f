package com.obnerel.albevo.valvabex_schedule.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.hideLottie
import com.calleria.setLottieColor
import com.calleria.setShimmerVisible
import com.calleria.showLottie
import com.calleria.showToast
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.ui.components.wheelpicker.v2.OnItemSelectedListener
import com.calleria.ui.components.wheelpicker.v2.WheelItem
import com.calleria.ui.components.wheelpicker.v2.WheelItemList
import com.calleria.utils.collectDistinctWithLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.getColorCompat
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.valvabex_schedule.R
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import com.obnerel.albevo.valvabex_schedule.databinding.FragmentValvabexScheduleBinding
import com.obnerel.albevo.valvabex_schedule.di.DaggerValvabexScheduleComponent
import com.obnerel.albevo.valvabex_schedule.di.ValvabexScheduleDependencies
import app.state2.ContentState as ActionButtonState
import app.state2.DataOne
import app.state2.DataTwo
import app.state2.LoadingOne
import app.state2.LoadingTwo
import app.state2.ScheduleSelectionState as PickerState
import app.state2.VisibilityState as ProblemStubState
import javax.inject.Inject
import app.schedule.picker.ScheduleWheelItem
import app.schedule.picker.TimeSlotWheelItem
import app.base.viewmodel.QueueObserver
import app.base.viewmodel.QueuedEvent
import fragment.binding.viewBinding

/**
 * A bottom sheet dialog fragment that lets the user pick a schedule day and time slot.
 */
internal class ValvabexScheduleFragment :
    ConfigurableBottomSheetDialog(
        layoutRes = R.layout.fragment_valvabex_schedule,
        cancelable = true,
        isDraggable = false,
    ) {

    @Inject
    lateinit var viewModelFactory: ValvabexScheduleView

    /**
     * Binding for the fragment's layout.
     */
    private val binding: FragmentValvabexScheduleBinding by viewBinding(FragmentValvabexScheduleBinding::bind)

    /**
     * Navigation arguments for the fragment.
     */
    private val navArgs: ValvabexScheduleFragmentArgs by navArgs()

    private val screenSpec: ValvabexScheduleScreenSpec
        get() = navArgs.spec

    /**
     * The [ValvabexScheduleViewModel] instance associated with this fragment.
     */
    private val viewModel: ValvabexScheduleViewModel by viewModels {
        // The spec from the navigation arguments is put into the saved-state bundle under
        // "valvabex_schedule_spec", so the view model can read it back after process recreation.
        createSavedStateFactory(viewModelFactory, this, bundleOf("valvabex_schedule_spec" to screenSpec))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything that may
        // restore or create the view model reads it.
        DaggerValvabexScheduleComponent.builder()
            .create(findComponentDependencies(this)[ValvabexScheduleDependencies::class.java] as ValvabexScheduleDependencies)
            .inject(this)

        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_TITLE, R.style.Theme_ValvabexSchedule,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before observers start, so the first rendered state can already
        // report selections and clicks.
        initViews()
        initNavigation()
        subscribeToObservers()
    }

    /**
     * Initializes the initial views of the fragment, such as the date/time picker and action button.
     */
    private fun initViews() {
        binding.dateWheelPicker.setPickerSelectionListener(
            object : OnItemSelectedListener {
                override fun onItemSelected(
                    day: WheelItemList,
                    groupPosition: Int,
                    time: WheelItem,
                    childPosition: Int,
                ) {
                    // The casts assume the picker only holds ScheduleWheelItem days with
                    // TimeSlotWheelItem children, which renderPickerState guarantees by mapping
                    // schedule days into ScheduleWheelItem.
                    viewModel.onTimeSlotSelected(
                        scheduleItem = (day as ScheduleWheelItem).getScheduleItem(),
                        scheduleIndex = groupPosition,
                        timeSlot = (time as TimeSlotWheelItem).getTimeSlot(),
                        timeSlotIndex = childPosition,
                    )
                }
            },
        )

        binding.actionButton.setOnSafeClickListener {
            viewModel.onActionClicked()
        }
    }

    /**
     * Initializes the navigation event handling for the fragment.
     */
    private fun initNavigation() {
        viewModel.eventFlow.collectWithLifecycle(lifecycle) {
            when (it) {
                is ValvabexScheduleNavigationEvent.DismissWithResult -> closeWithResult(it)
            }
        }
    }

    /**
     * Closes the bottom sheet fragment and, on success, sets the result for the parent.
     *
     * @param event The event containing the result status.
     */
    private fun closeWithResult(event: ValvabexScheduleNavigationEvent.DismissWithResult) {
        // The sheet is popped before the result is posted, so a failed save simply closes the
        // sheet and the parent receives no result.
        findNavController().popBackStack()
        if (event.success) {
            // The result bundle is empty; a parent listening on this key learns only that a slot
            // was saved, not which one.
            setFragmentResult("valvabex_schedule_screen_result", bundleOf())
        }
    }

    /**
     * Shows a dialog based on the type of the provided event.
     *
     * @param event The event triggering the dialog.
     */
    private fun showErrorDialog(event: QueuedEvent) {
        when (event) {
            is ValvabexScheduleEvent.ShowSaveTimeError -> showToast(
                message = getString(R.string.error_title),
                subtitle = getString(R.string.error_message),
                gravity = 48,
            )
            else -> Unit
        }
    }

    /**
     * Updates the UI based on the [ActionButtonState] of the action button.
     *
     * @param state The [ActionButtonState] containing the UI data to be rendered.
     */
    private fun renderActionButtonState(state: ActionButtonState) {
        when (state) {
            is DataOne -> with(binding.actionButton) {
                // DataOne styles the button as disabled, with a grey background, grey text and the
                // disabled label.
                setBackgroundResource(R.drawable.action_button_disabled)
                setTextColor(getColorCompat(R.color.color_grey))
                setText(R.string.action_button_disabled_text)
                binding.actionButtonLoadingStub.hideLottie()
            }

            is DataTwo -> with(binding.actionButton) {
                // DataTwo styles the button as enabled, with white text and the loading-text
                // label.
                setBackgroundResource(R.drawable.action_button_enabled)
                setTextColor(getColorCompat(R.color.color_white))
                setText(R.string.action_button_loading_text)
                binding.actionButtonLoadingStub.hideLottie()
            }

            is LoadingOne -> with(binding.actionButtonLoadingStub) {
                setBackgroundResource(R.drawable.loading_background_one)
                setLottieColor(R.color.color_grey)
                showLottie()
            }

            is LoadingTwo -> with(binding.actionButtonLoadingStub) {
                setBackgroundResource(R.drawable.loading_background_two)
                setLottieColor(R.color.color_blue)
                showLottie()
            }
        }

        // The button is shown only for the two data states; in either loading state the Lottie
        // stub takes its place, and the stub is hidden again in both data branches.
        binding.actionButton.isVisible = state is DataTwo || state is DataOne
    }

    /**
     * Updates the UI based on the [PickerState] of the picker.
     *
     * @param state The [PickerState] containing the UI data to be rendered.
     */
    private fun renderPickerState(state: PickerState) {
        val isLoading = state is PickerState.Loading
        if (isLoading.not()) {
            // This cast relies on PickerState having only Loading and Loaded; any other
            // non-loading state would throw here.
            state as PickerState.Loaded
            binding.dateWheelPicker.setPickerData(
                pickerData = state.schedule.scheduleItems.map(::ScheduleWheelItem),
                dayIndex = state.selection.dayIndex,
                timeIndex = state.selection.selectedTime,
            )
        }
        // The wheel and the shimmer are toggled in opposite directions, so exactly one of them
        // shows at a time.
        binding.dateWheelPicker.isVisible = state is PickerState.Loaded
        binding.pickerShimmer.setShimmerVisible(isLoading)
    }

    /**
     * Manages the [ProblemView] stub's visibility.
     *
     * @param state The [ProblemStubState] determining whether the stub is visible or not.
     */
    private fun renderProblemStubState(state: ProblemStubState) {
        val isVisible = state is ProblemStubState.Visible
        if (isVisible) {
            with(binding.problemView) {
                setProblemImage(R.drawable.problem_image)
                setProblemTitle(R.string.problem_title)
                setProblemDescription(R.string.problem_description)
                setActionButtonText(R.string.problem_action_text)
                // The listener is attached every time the Visible state is rendered, and the
                // problem view reports retry taps to the view model.
                setOnActionButtonClickListener { viewModel.onRetry() }
            }
        }
        // The stub's visibility follows the state even when nothing was configured above, so a
        // non-Visible state hides it.
        binding.problemStub.isVisible = isVisible
    }

    /**
     * Subscribes to the ViewModel's observers to respond to state and event changes.
     */
    private fun subscribeToObservers() = with(viewModel) {
        // collectDistinctWithLifecycle skips repeated equal states, so setPickerData is not re-run
        // for an unchanged schedule and does not reset the user's wheel position.
        scheduleStateFlow.collectDistinctWithLifecycle(lifecycle) { renderPickerState(it) }
        actionStateFlow.collectDistinctWithLifecycle(lifecycle) { renderActionButtonState(it) }
        loadStateFlow.collectDistinctWithLifecycle(lifecycle) { renderProblemStubState(it) }
        // Events are observed with viewLifecycleOwner, while navigation events above are tied to
        // the fragment lifecycle.
        events.observe(viewLifecycleOwner, object : QueueObserver() {
            // Only ShowSaveTimeError produces a dialog; other queued events are consumed without
            // effect.
            override fun handle(event: QueuedEvent) = showErrorDialog(event)
        })
    }
}

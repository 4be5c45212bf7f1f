/*
 * Shows a bottom-sheet dialog where the user picks a delivery day and time slot on a wheel picker,
 * then sends the choice back to the previous screen. The view model owns all state and is built by
 * a saved-state factory that is given the spec from the navigation arguments. The fragment passes
 * picker selections, retry taps and confirm taps to the view model. Three state flows drive the
 * picker shimmer, the action button and a problem stub, and a separate event flow triggers
 * navigation and fragment results. Injection in onCreate must finish before onViewCreated first
 * reads the lazy view model.
 */
package com.calleria.feature_delivery.presentation.shedule

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.feature_delivery.databinding.FragmentSnoosendScheduleBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.setLottieColor
import com.calleria.hideLottie
import com.calleria.setShimmerVisible
import com.calleria.showLottie
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.collectDistinctWithLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.resolveColor
import com.calleria.utils.setOnSafeClickListener
import javax.inject.Inject
import app.ids2.ColorIds
import app.ids2.DrawableIds
import resources.LayoutIds
import app.ids2.StringIds
import app.ids2.StyleIds
import fragment.binding.viewBinding
import com.calleria.feature_delivery.presentation.shedule.ScheduleState as PickerState
import com.calleria.feature_delivery.presentation.shedule.ScheduleUiState as ActionButtonState
import com.calleria.feature_delivery.presentation.shedule.VisibilityState as ProblemStubState

class SnoosendScheduleFragment : ConfigurableBottomSheetDialog(LayoutIds.fragmentSnoosendSchedule, true, false, false) {

    /**
     * This is set by injectSnoosendSchedule in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ScheduleViewModelHolder

    private val args by navArgs<SnoosendScheduleFragmentArgs>()

    private val binding by viewBinding(FragmentSnoosendScheduleBinding::bind)

    /**
     * The factory lambda runs lazily on the first read of viewModel, which happens in
     * onViewCreated after injection. It passes the screen spec under "snoosend_schedule_spec" so
     * the view model can read it.
     */
    private val viewModel: SnoosendScheduleViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("snoosend_schedule_spec" to screenSpec))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hosting activity provides the delivery flow component used for injection
        (requireActivity() as DeliveryFlowComponentHolder)
            .deliveryComponent
            .injectSnoosendSchedule(this)

        super.onCreate(savedInstanceState)

        // DialogFragment only applies setStyle if it is called before the dialog is created, which
        // is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached first, then the one-shot navigation events are collected, and
        // then the rendered states are collected.
        bindViews()
        initNavigation()
        subscribeToObservers()
    }

    private fun bindViews() {
        with(binding) {
            // The casts rely on the picker holding ScheduleWheelModel items, which
            // renderPickerState supplies, and TimeSlotWheelItem slots. Any other type throws
            // ClassCastException.
            dateWheelPicker.setPickerSelectionListener { wheelItem, dayIndex, timeSlot, timeSlotIndex ->
                viewModel.selectTimeSlot(
                    scheduleItem = (wheelItem as ScheduleWheelModel).scheduleItem,
                    scheduleIndex = dayIndex,
                    timeSlot = (timeSlot as TimeSlotWheelItem).timeSlot,
                    timeSlotIndex = timeSlotIndex
                )
            }
            // The retry action only resets the problem-stub visibility, and the view model decides
            // what to reload.
            problemView.setOnActionButtonClickListener { viewModel.resetVisibility() }
            // Confirmation does not navigate here. The view model answers through eventFlow, which
            // closeWithResult or returnTimeSlotResult then handles.
            actionButton.setOnSafeClickListener { viewModel.onConfirm() }
        }
    }

    private fun initNavigation() {
        // These are one-shot events, so they are collected without the distinct filter used for
        // state, and two equal events in a row still both navigate.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            when (event) {
                is ScheduleNavigation.TimeSlotSelected -> returnTimeSlotResult(event)
                is ScheduleNavigation.ScheduleClosed -> closeWithResult(event)
            }
        }
    }

    private fun returnTimeSlotResult(event: ScheduleNavigation.TimeSlotSelected) {
        // The result is posted before popping, and the previous screen's listener receives it once
        // it is started again.
        setFragmentResult(
            "snoosend_schedule_screen_result",
            bundleOf("snoosend_selected_time_slot_result" to event.timeSlot)
        )
        findNavController().popBackStack()
    }

    private fun closeWithResult(event: ScheduleNavigation.ScheduleClosed) {
        findNavController().navigateUp()
        // Only a confirmed close posts a result, and that result has an empty bundle. An
        // unconfirmed close leaves the previous screen with no result.
        if (event.confirmed) {
            setFragmentResult("snoosend_schedule_screen_result", bundleOf())
        }
    }

    private fun subscribeToObservers() {
        with(viewModel) {
            // Distinct collection skips equal states, so re-emitting the same Loaded state does
            // not reset the wheel's data and position.
            scheduleState.collectDistinctWithLifecycle(lifecycle, ::renderPickerState)
            contentState.collectDistinctWithLifecycle(lifecycle, ::renderActionButtonState)
            visibilityState.collectDistinctWithLifecycle(lifecycle, ::renderProblemStubState)
        }
    }

    private fun renderPickerState(state: PickerState) {
        with(binding) {
            when (state) {
                is PickerState.Loading -> {
                    pickerShimmer.setShimmerVisible(true)
                    dateWheelPicker.isVisible = false
                }

                is PickerState.Loaded -> {
                    // Each schedule item is wrapped in a ScheduleWheelModel, and the wheel starts
                    // at the selected day and time indices from the state.
                    dateWheelPicker.setPickerData(
                        pickerData = state.schedule.scheduleItems.map {
                            ScheduleWheelModel(it)
                        },
                        dayIndex = state.selection.dayIndex,
                        timeIndex = state.selection.selectedTime
                    )

                    pickerShimmer.setShimmerVisible(false)
                    dateWheelPicker.isVisible = true
                }
            }
        }
    }

    private fun renderActionButtonState(state: ActionButtonState) {
        with(binding) {
            when (state) {
                is ReloadingState -> {
                    actionButtonLoadingStub.run {
                        setBackgroundResource(DrawableIds.reloadingBackground)
                        setLottieColor(ColorIds.reloadingColor)
                        showLottie()
                    }
                }

                is LoadingState -> {
                    actionButtonLoadingStub.run {
                        setBackgroundResource(DrawableIds.loadingBackground)
                        setLottieColor(ColorIds.primaryColor)
                        showLottie()
                    }
                }

                is SelectedState -> {
                    actionButton.run {
                        setBackgroundResource(DrawableIds.selectedButtonBackground)
                        setTextColor(context.resolveColor(ColorIds.selectedTextColor))
                        setText(StringIds.selectedButtonText)
                    }
                    actionButtonLoadingStub.hideLottie()
                }

                is UnselectedState -> {
                    actionButton.run {
                        setBackgroundResource(DrawableIds.unselectedButtonBackground)
                        setTextColor(context.resolveColor(ColorIds.primaryColor))
                        setText(StringIds.unselectedButtonText)
                    }
                    actionButtonLoadingStub.hideLottie()
                }
            }
            // The button shows only in the Selected and Unselected states. For example, in
            // LoadingState this evaluates to false, and the Lottie stub takes its place.
            actionButton.isVisible = state is SelectedState || state is UnselectedState
        }
    }

    private fun renderProblemStubState(state: ProblemStubState) {
        when (state) {
            is ProblemStubState.Visible -> {
                binding.problemStub.isVisible = true
            }

            is ProblemStubState.Invisible -> {
                binding.problemStub.isVisible = false
            }
        }
    }

    /**
     * The spec is read from the navigation arguments on each access, not cached.
     */
    private val screenSpec
        get() = args.spec
}

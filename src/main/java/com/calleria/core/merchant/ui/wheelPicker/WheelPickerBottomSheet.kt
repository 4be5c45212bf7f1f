/*
 * Shows a date and time wheel in a bottom-sheet dialog and returns the user's choice to the parent
 * through a fragment result. Subclasses supply the starting values and perform injection. On view
 * creation the view model is seeded only on a first launch, asked for the working schedule, and
 * then feeds days, time slots and the preselection to the wheel through LiveData. Scrolling to a
 * day regenerates that day's slots, and confirming dismisses the sheet and publishes a bundle.
 */
package com.calleria.core.merchant.ui.wheelPicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.MerchantLayoutIds
import com.calleria.core.merchant.MerchantStyleIds
import com.calleria.core.merchant.MerchantViewIds
import com.calleria.setBackgroundTint
import com.calleria.store.UserStore
import com.calleria.ui.components.wheelpicker.DateWheelPickerView
import com.calleria.utils.getColorFromResource
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import databinding.FragmentWheelPickerBinding

import logging.ErrorLogger

import javax.inject.Provider

import fragment.binding.viewBinding

import java.time.LocalDate
import java.time.LocalTime

import javax.inject.Inject

abstract class WheelPickerBottomSheet : BottomSheetDialogFragment() {

    companion object {}

    /**
     * Subclass-provided starting state; preselectedIndex may be null and is passed as is to the
     * view model.
     */
    abstract val initialDate: LocalDate
    abstract val initialTime: LocalTime
    abstract val isDateSelectable: Boolean
    abstract val isCompact: Boolean
    abstract val initialTimeIndex: Int
    abstract val preselectedIndex: Int?

    abstract fun injectDependencies()

    /**
     * Filled by injectDependencies; the factory below calls get() only when viewModel is first
     * read, which happens in onViewCreated after injection.
     */
    @Inject
    lateinit var viewModelProvider: Provider<WheelPickerViewModel>
    private val viewModel: WheelPickerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and returns the provider's instance cast to T, so this factory
             * serves only WheelPickerViewModel requests.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelProvider.get() as T
            }
        }
    }

    @Inject
    lateinit var userStore: UserStore

    /**
     * Both stay null until the wheel listener first fires. Confirming before that sends a null
     * date, and isNowSelected is false because null is not 0.
     */
    private var selectedDate: LocalDate? = null
    private var selectedIndex: Int? = null

    private val binding by viewBinding(FragmentWheelPickerBinding::bind)

    // First day and first time slot picked while the date is selectable
    private val isNowSelected: Boolean
        get() = selectedIndex == 0 && binding.wheelPicker.timeIndex == 0 && isDateSelectable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields are set before anything during
        // creation can read them.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, MerchantStyleIds.merchantStyle)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(MerchantLayoutIds.fragmentWheelPicker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the selection only on a fresh start; after recreation the retained view model
        // already holds the user's selection, and re-seeding would overwrite it.
        if (savedInstanceState == null) {
            viewModel.setSelection(initialDate, initialTime, preselectedIndex)

        }
        // Unlike the seeding above, this runs every time the view is created.
        viewModel.getMerchantWorkingSchedule(initialTimeIndex)
        setupViews()
        bindObservers()
    }

    private fun setupViews() {

        // Compact mode swaps the root tint, label colour and wheel highlight; otherwise the
        // layout's defaults stay.
        if (isCompact) {
            val background = ColorRes.backgroundColor
            val textColor = getColorFromResource(ColorRes.textColor)

            binding.root.setBackgroundTint(background)
            binding.label.setTextColor(textColor)
            binding.wheelPicker.applyHighlightBackground()
        }

        binding.wheelPicker.setWheelListener(object : DateWheelPickerView.OnDateSelectedListener {
            override fun onDateSelected(weekday: LocalDate, index: Int) {
                // The first flag is true when the chosen day's dayOfYear equals today's, while the
                // today argument carries isDateSelectable instead.
                viewModel.generateTimeSlots(
                    weekday.dayOfYear == LocalDate.now().dayOfYear,
                    today = isDateSelectable,
                    weekday
                )
                selectedDate = weekday
                selectedIndex = index
            }
        })

        // The selected time is read from the wheel at click time rather than stored. For example,
        // with index 0, timeIndex 0 and isDateSelectable true, key_is_now_selected is true.
        binding.confirmBtn.setOnSafeClickListener {
            dismiss()
            setFragmentResult(
                "wheel_picker_action",
                bundleOf(
                    "selected_date" to selectedDate,
                    "selected_time" to binding.wheelPicker.timeSlot,
                    "key_is_now_selected" to isNowSelected,
                )
            )
        }
    }

    private fun bindObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view, and the locale is
        // re-read on each emission.
        viewModel.availableDates.observe(viewLifecycleOwner) { dates ->
            binding.wheelPicker.setDays(
                dates,
                userStore.getAppLocale(),
                isCompact
            )
        }
        viewModel.timeSlots.observe(viewLifecycleOwner) { timeSlots ->
            ErrorLogger.Logger2.log("timeSlots: $timeSlots")
            binding.wheelPicker.setTimeSlots(
                timeSlots,
                userStore.getAppLocale(),
                isCompact
            )
        }
        // Null selections are skipped, leaving the wheel's current position.
        viewModel.selectedDateLive.observe(viewLifecycleOwner) { date ->
            if (date != null) binding.wheelPicker.setDay(date)
        }
        viewModel.selectedTimeLive.observe(viewLifecycleOwner) { time ->
            if (time != null) binding.wheelPicker.setDefaultSelectedTimeSlot(time)
        }
    }

    /**
     * Opens the sheet fully and disables dragging, so it cannot be swiped down. Back and outside
     * taps still cancel because isCancelable is true. If the sheet view is not found, nothing
     * changes.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(MerchantViewIds.bottomSheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setDraggable(false)
        }
    }

}

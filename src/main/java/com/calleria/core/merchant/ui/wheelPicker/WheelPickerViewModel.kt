/*
 * Holds the state for a date-and-time wheel picker: it loads a merchant's weekly availability,
 * publishes the upcoming days that have opening hours, and builds 15-minute time lists for a
 * chosen day. Values passed to setSelection are parked in private fields and pushed into the
 * selected LiveData only after the matching data has loaded. For that reason, setSelection should
 * run before getMerchantWorkingSchedule and generateTimeSlots.
 */
package com.calleria.core.merchant.ui.wheelPicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.WeekdayAvailability
import com.calleria.getSundayBasedDayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WheelPickerViewModel(
    private val merchantUseCase: MerchantUseCase
) : BaseViewModel() {

    private val _availableDates = MutableLiveData<List<LocalDate>>()
    val availableDates: LiveData<List<LocalDate>> = _availableDates

    private val _timeSlots = MutableLiveData<List<LocalTime>>()
    val timeSlots: LiveData<List<LocalTime>> = _timeSlots

    private val _selectedDateLive = MutableLiveData<LocalDate?>()
    val selectedDateLive: LiveData<LocalDate?> = _selectedDateLive

    private val _selectedTimeLive = MutableLiveData<LocalTime?>()
    val selectedTimeLive: LiveData<LocalTime?> = _selectedTimeLive

    /**
     * Set by getMerchantWorkingSchedule; while it is null, generateTimeSlots publishes an empty
     * list.
     */
    private var weekdayAvailabilities: List<WeekdayAvailability>? = null
    private var duration: Int? = null
    private var merchantId: Int? = null
    // Store the pre-selected values to set them after data is loaded
    private var selectedTime: LocalTime? = null
    private var selectedSlotId: Int? = null
    private var selectedDate: LocalDate? = null

    /**
     * Emits times from startMin inclusive to endMin exclusive in 15-minute steps, in minutes since
     * midnight. For example, 545 to 600 gives 09:05, 09:20, 09:35 and 09:50, and a start at or
     * past the end gives an empty list.
     */
    private fun generateTimes(startMin: Int, endMin: Int): List<LocalTime> {
        val res = mutableListOf<LocalTime>()
        var minuteOfDay = startMin
        while (minuteOfDay < endMin) {
            res += LocalTime.of(minuteOfDay / 60, minuteOfDay % 60)
            minuteOfDay += 15
        }
        return res
    }

    /**
     * Integer division truncates, so 7 becomes 5 and 14 becomes 10.
     */
    private fun roundDownToFive(min: Int) = (min / 5) * 5

    fun generateTimeSlots(
        isDayTomorrow: Boolean,
        today: Boolean,
        weekday: LocalDate,
    ) {
        val timeSlots = mutableListOf<LocalTime>()

        // Keeps every entry for the date's Sunday-based weekday, so a day with several entries
        // gets one run of times per entry, concatenated.
        val todaySchedule = weekdayAvailabilities?.filter {
            weekday.getSundayBasedDayOfWeek() == it.day
        }

        todaySchedule?.forEach { scheduleElement ->
            val open = LocalTime.of(
                scheduleElement.openingTime / 60,
                roundDownToFive(scheduleElement.openingTime % 60)
            )
            // The opening minute is snapped down to a multiple of five before stepping, while the
            // closing minute is used as given.
            val openMin = open.hour * 60 + open.minute
            val closeMin = scheduleElement.closingTime


            // When both flags are set, the current clock time is added ahead of each entry's
            // times.
            if (isDayTomorrow && today) {
                timeSlots += LocalTime.now()
            }
            timeSlots += generateTimes(openMin, closeMin)
        }



        _timeSlots.value = timeSlots

        // Waits half a second, then applies the pending time only if the selected date is still
        // this day. It is cleared after use, so later day changes don't reapply it.
        viewModelScope.launch {
            delay(500)
            if (_selectedDateLive.value != weekday) return@launch
            if (selectedTime != null)  {
                _selectedTimeLive.value = selectedTime
                selectedTime = null
            }
        }
    }


    fun getMerchantWorkingSchedule(merchantId: Int) {
        this.merchantId = merchantId

        viewModelScope.launch(exceptionHandler) {
            val merchantDetails = merchantUseCase.getMerchantDetailById(merchantId)
            weekdayAvailabilities = merchantDetails.merchant.weekdayAvailability
            duration = merchantDetails.merchant.appointmentDuration

            val dates = mutableListOf<LocalDate>()
            // Checks today and the six following days, keeping those whose weekday has a non-empty
            // availability group.
            for (i in 0..6) {
                val date = LocalDate.now().plusDays(i.toLong())
                if (merchantDetails.merchant.groupAvailabilityByWeekday()[date.getSundayBasedDayOfWeek()]?.isNotEmpty() == true) {
                    dates += date
                }
            }
            _availableDates.value = dates

            // Apply the pre-selected date once the dates are loaded
            selectedDate?.let { preSelectedDate ->
                _selectedDateLive.value = preSelectedDate
                selectedDate = null // Clear after using
            }

        }
    }

    // Stores pre-selected values to apply once the schedule is loaded
    fun setSelection(
        selectedDate: LocalDate?,
        selectedTime: LocalTime?,
        timeSlotId: Int?
    ) {
        this.selectedDate = selectedDate
        this.selectedTime = selectedTime
        this.selectedSlotId = timeSlotId
    }

    companion object
}

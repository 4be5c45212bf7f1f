/*
 * Builds the year list and the month grid for the month selection dialog and publishes them
 * through LiveData. initialize takes the launcher's preset year and month, falling back to the
 * current year, and regenerates both lists. onYearSelected regenerates them for another year but
 * keeps the initial month, so the highlight only shows in that month's own year. Months after the
 * current month are marked disabled.
 */
package com.calleria.ui.screen.month_selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth

class MonthSelectionViewModel : BaseViewModel() {

    private var initialMonth: YearMonth? = null
    private var selectedMonth: YearMonth? = null

    val years = MutableLiveData<List<YearValue>>()
    val months = MutableLiveData<List<MonthItem>>()

    private fun generateCalendar(year: Int, month: YearMonth?) {
        viewModelScope.launch {
            populateYears(year)
            populateMonths(year, month)
        }
    }

    private fun populateMonths(year: Int, month: YearMonth?) {
        val currentYearMonth = YearMonth.now()

        val monthYears = Month.values().map {
            val yearMonth = YearMonth.of(year, it)
            val isSelected = yearMonth == month
            // Any month later than the current calendar month is disabled, so the current year
            // shows only past and present months as enabled.
            val isDisabled = currentYearMonth < yearMonth
            selectedMonth = if (isSelected) yearMonth else null
            MonthItem(yearMonth, isSelected, isDisabled)
        }

        months.value = monthYears
    }

    private fun populateYears(selectedYear: Int) {
        val currentYear = LocalDate.now().year
        // Years run newest first, from the current year down to 2019 inclusive.
        val years = (currentYear downTo 2019)
            .map { YearValue(it, it == selectedYear) }

        this.years.value = years
    }

    fun initialize(monthSelectionLauncher: MonthSelectionLauncher?) {
        val initialYear = monthSelectionLauncher?.year
            ?: LocalDate.now().year

        // A launcher without a month leaves no month highlighted.
        val initialMonth = monthSelectionLauncher?.month?.let { YearMonth.of(initialYear, it) }
        this.initialMonth = initialMonth
        generateCalendar(initialYear, initialMonth)
    }

    fun onYearSelected(yearValue: YearValue) {
        // Tapping the year that is already selected does nothing.
        if (yearValue.isSelected) return
        generateCalendar(yearValue.year, initialMonth)
    }

    data class YearValue(
        val year: Int,
        val isSelected: Boolean
    )

    class MonthItem(
        val yearMonth: YearMonth,
        val isSelected: Boolean,
        val isDisabled: Boolean
    )

    private companion object
}

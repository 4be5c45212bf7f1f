/*
 * Lets the user pick a date on three wheels for day, month and year, with a selection bar drawn
 * across the middle. setCalendarData parses a yyyy-MM-dd string, fills all three wheels and then
 * attaches listeners. Those listeners rebuild the day wheel whenever the month or year changes,
 * clamping the day to the new month's length. getCalendarData reads the selected indices back into
 * a date string. It falls back to today when the selected date is not in the past.
 */
package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.ThreeWheelPickerBinding
import app.core.logging.Logger2
import app.base.viewmodel.DimenRes
import app.base.viewmodel.DrawableRes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthdayWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)  {

    /**
     * Added in init after the binding, so this selection highlight is drawn above the wheels.
     */
    private val divider = View(context).apply {
        background = ContextCompat.getDrawable(context, DrawableRes.wheelPickerSelection)
    }

    private val dayAdapter = TextWheelPickerAdapter()
    private val monthAdapter = TextWheelPickerAdapter()
    private val yearAdapter = TextWheelPickerAdapter()

    private val binding = ThreeWheelPickerBinding.inflate(LayoutInflater.from(context), this)

    private val currentYear = LocalDate.now().year
    /**
     * Index 0 is 1900 and the last index is the current year, so a wheel index maps directly to
     * years[index].
     */
    private val years = (1900..currentYear).toList()

    private val dayPicker: TextWheelPickerView = binding.firstPicker.apply {
        adapter = dayAdapter
    }

    private val monthPicker: TextWheelPickerView = binding.secondPicker.apply {
        adapter = monthAdapter
    }

    private val yearPicker: TextWheelPickerView = binding.thirdPicker.apply {
        adapter = yearAdapter
    }

    init {
        addView(divider)
        // FrameLayout.addView assigns default FrameLayout params, so the type check passes and the
        // divider becomes a full-width bar centred vertically.
        divider.layoutParams.apply {
            if (this is LayoutParams) {
                width = LayoutParams.MATCH_PARENT
                height = context.resources.getDimensionPixelSize(DimenRes.wheelPickerSelectionHeight)
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * Starts as today's day and is overwritten by parsing or by the wheel listeners before the day
     * wheel is rebuilt.
     */
    private var selectedDay = LocalDate.now().dayOfMonth

    private var locale = Locale.ENGLISH

    private fun getDaysInMonth(year: Int, month: Int): List<Int> {
        val days = mutableListOf<Int>()
        // The month is raised to at least 1 so that LocalDate.of gets a valid month; February 2024
        // yields 1..29.
        val daysInMonth = LocalDate.of(year, month.coerceAtLeast(1), 1)
            .lengthOfMonth()
        for (day in 1..daysInMonth) {
            days.add(day)
        }
        return days
    }

    private fun isValidDate(date: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // A parsed date at midnight today is still before now, so today counts as valid while any
        // future day does not.
        return dateFormat.parse(date)?.before(Date()) ?: false
    }

    private fun populateDays(days: List<Int>) {
        dayAdapter.setItems(days.map { TextWheelPickerView.Item(it.toString(), it.toString(), false) })
        // selectedDay is clamped to the last day of the month, so 31 becomes 30 in a 30-day month.
        dayPicker.selectedIndex = selectedDay.coerceIn(1, days.size) - 1
    }

    private fun populateMonths(selectedMonth: Int) {
        val months = Month.values().map { it.getDisplayName(TextStyle.FULL, locale) }
        monthAdapter.setItems(months.map { TextWheelPickerView.Item(it, it, false) })
        // Months are 1-based, so March (3) selects index 2.
        monthPicker.selectedIndex = selectedMonth - 1
    }

    private fun populateYears(selectedYear: Int) {
        yearAdapter.setItems(years.map { TextWheelPickerView.Item(it.toString(), it.toString(), false) })
        // A year outside 1900..currentYear makes indexOf return -1.
        yearPicker.selectedIndex = if (selectedYear == currentYear) {
            years.size - 1
        } else {
            years.indexOf(selectedYear)
        }
    }

    private fun setupWheelListeners() {
        monthPicker.setWheelListener { _, index ->
            val yearInx = yearPicker.selectedIndex.coerceAtLeast(1)
            val selectedYear = years[yearInx]
            val selectedMonth = index + 1
            // Captures the current day before rebuilding so populateDays can clamp it; 31 January
            // moved to April becomes 30.
            selectedDay = dayPicker.selectedIndex + 1

            val newDays = getDaysInMonth(selectedYear, selectedMonth)
            populateDays(newDays)
        }

        yearPicker.setWheelListener { _, index ->
            val selectedYear = years[index]
            val selectedMonth = monthPicker.selectedIndex + 1
            // A year change matters for February: 29 February 2000 moved to 2001 becomes the 28th.
            selectedDay = dayPicker.selectedIndex + 1

            val newDays = getDaysInMonth(selectedYear, selectedMonth)
            populateDays(newDays)
        }
    }

    fun getCalendarData(): String {
        val selectedDay = dayPicker.selectedIndex + 1
        val selectedMonth = monthPicker.selectedIndex + 1
        val selectedYear = years[yearPicker.selectedIndex]

        // The parts are not zero-padded, so 5 February 2000 becomes "2000-2-5".
        val date = "$selectedYear-$selectedMonth-$selectedDay"

        // A future selection returns today's ISO date instead.
        return if (isValidDate(date)) date else LocalDate.now().toString()
    }

    fun setCalendarData(calendarData: String?) {
        var month = LocalDate.now().month.value
        var year = currentYear

        // An unparseable string is logged and keeps today's month and year. A null or empty string
        // keeps them too, without logging.
        calendarData?.let {
            if (it.isNotEmpty()) {
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd", locale)
                val date = try {
                    dateFormatter.parse(calendarData)
                } catch (e: ParseException) {
                    Logger2.d(e)
                    null
                }

                date?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    selectedDay = calendar[Calendar.DAY_OF_MONTH]
                    month = calendar[Calendar.MONTH] + 1
                    year = calendar[Calendar.YEAR]
                }
            }
        }

        // Days are filled first, and listeners are attached only after all three wheels are set.
        // Until the first call, wheel changes do not update the day list.
        val days = getDaysInMonth(year, month)

        populateDays(days)
        populateMonths(month)
        populateYears(year)

        setupWheelListeners()
    }

    /**
     * Forwards the flag to all three wheels so the whole picker follows it.
     */
    override fun setHapticFeedbackEnabled(enabled: Boolean) {
        super.setHapticFeedbackEnabled(enabled)
        dayPicker.isHapticFeedbackEnabled = enabled
        monthPicker.isHapticFeedbackEnabled = enabled
        yearPicker.isHapticFeedbackEnabled = enabled
    }

    /**
     * Sets the locale for the wheel picker view
     *
     * @param locale The desired locale for the wheel picker view
     */
    fun setLocale(locale: Locale) {
        // Takes effect on the next setCalendarData call, which rebuilds the month names and parses
        // with this locale.
        this.locale = locale
    }
}

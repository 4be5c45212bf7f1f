/*
 * Shows a day wheel and a time-slot wheel side by side, with a highlight strip laid over their
 * centre row. setDays and setTimeSlots copy the given values into backing lists and rebuild the
 * text items of the matching adapter. The selection is read back by indexing those lists with each
 * wheel's selected index. Only day-wheel changes reach the listener, so setDays must have filled
 * the list before the day wheel can report a change.
 */
package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import V4.DimenRes
import V4.DrawableRes
import V4.StringIds
import app.databinding.TwoWheelPickerBinding
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class DateWheelPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Receives the date under the day wheel and its index; time-wheel changes do not call it.
     */
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate, index: Int)
    }
    
    private var listener: OnDateSelectedListener? = null
    /**
     * Added to this layout in init after the inflated wheels, so as the last child it is drawn
     * over them.
     */
    private val highlightView = View(context).apply { 
        background = ContextCompat.getDrawable(context, DrawableRes.wheelHighlight) 
    }
    private val days = mutableListOf<LocalDate>()
    private var timeSlots = mutableListOf<LocalTime>()

    private val dayAdapter = TextWheelPickerAdapter()
    private val timeAdapter = TextWheelPickerAdapter()

    /**
     * Inflates the two-wheel layout straight into this view, before init runs, so the wheels exist
     * when the adapters are attached.
     */
    private val binding = TwoWheelPickerBinding.inflate(LayoutInflater.from(context), this)
    private val dayWheel = binding.firstPicker
    private val timeWheel = binding.secondPicker
    
    init {
        dayWheel.adapter = dayAdapter
        timeWheel.adapter = timeAdapter

        addView(highlightView)
        (highlightView.layoutParams as? LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(DimenRes.wheelHighlightHeight)
            gravity = Gravity.CENTER_VERTICAL
        }

        dayWheel.setWheelListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelChanged(picker: WheelPicker, index: Int) {
                // Reads the date through the day property, which indexes days with the wheel's
                // current selection.
                listener?.onDateSelected(day, index)
            }
        })
    }
    
    private fun populateTimeItems(locale: Locale, isPrime: Boolean) {
        val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", locale)
        val items = timeSlots.mapIndexed { index, time ->
            val now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES)
            val slotTime = time.truncatedTo(ChronoUnit.MINUTES)
            // The first slot is labelled as "now" when it matches the current minute
            val text = if (index == 0 && !slotTime.isAfter(now) && !slotTime.isBefore(now)) {
                resources.getString(StringIds.now)
            } else time.format(timeFormatter)

            // The id is the time's ISO text, such as "14:05"; day items use their list position
            // instead.
            TextWheelPickerView.Item(time.toString(), text, isPrime)
        }
        timeAdapter.setItems(items)
        // Every rebuild moves the time wheel back to the first slot.
        timeWheel.selectedIndex = 0
    }


    private fun populateDayItems(locale: Locale, isPrime: Boolean) {
        val monthFormatter = DateTimeFormatter.ofPattern("MMM", locale)
        val dayOfWeekFormatter = DateTimeFormatter.ofPattern("E", locale)
        val today = LocalDate.now()

        // Today and tomorrow get fixed strings. Other dates are built from weekday, day number and
        // short month, such as "Tue, 3 Sep" in an English locale.
        val items = (0 until days.size).map {
            val day = days[it]

            val text = when (day) {
                today -> resources.getString(StringIds.today)
                today.plusDays(1) -> resources.getString(StringIds.tomorrow)
                else -> "${day.format(dayOfWeekFormatter)}, ${day.dayOfMonth} ${day.format(monthFormatter)}"
            }
            
            TextWheelPickerView.Item(it.toString(), text, isPrime)
        }
        
        // The day selection is left as it was, unlike the time wheel after a rebuild.
        dayAdapter.setItems(items)
    }
    
    
    /**
     * The given dates are copied into the view's own list, so later changes to the caller's list
     * do not reach the wheel.
     */
    fun setDays(_days: List<LocalDate>, locale: Locale, isPrime: Boolean) {
        days.clear()
        days.addAll(_days)
        populateDayItems(locale, isPrime)
    }

    fun applyHighlightBackground() {
        highlightView.background = ContextCompat.getDrawable(context, DrawableRes.wheelHighlightAlternate)
    }
    
    
    fun setTimeSlots(_hours: List<LocalTime>, locale: Locale, isPrime: Boolean) {
        timeSlots.clear()
        timeSlots.addAll(_hours)
        populateTimeItems(locale, isPrime)
    }
    
    
    /**
     * Throws when days is empty or the selected index is out of range.
     */
    val day : LocalDate 
        get() = days[dayWheel.selectedIndex]

    val timeIndex : Int
        get() = timeWheel.selectedIndex

    /**
     * Gives null instead of throwing when no slot exists at the selected index.
     */
    val timeSlot : LocalTime? 
        get() = timeSlots.getOrNull(timeWheel.selectedIndex)


    override fun setHapticFeedbackEnabled(enabled: Boolean) {
        super.setHapticFeedbackEnabled(enabled)
        dayWheel.isHapticFeedbackEnabled = enabled
        timeWheel.isHapticFeedbackEnabled = enabled
    }
    
    /**
     * A null or unknown time gives indexOf's -1, which is handed to the wheel as it is.
     */
    fun setTimeSlot(time: LocalTime?) {
        timeWheel.selectedIndex = timeSlots.indexOf(time)
    }

    fun setDay(value: LocalDate) {
        dayWheel.selectedIndex = days.indexOf(value)
    }

    /**
     * Keeps the current selection when the time is not in the list.
     */
    fun setDefaultSelectedTimeSlot(localTime: LocalTime) {
        timeSlots.indexOf(localTime).takeIf { it >= 0 }?.let { index ->
            timeWheel.selectedIndex = index
        }
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    fun setWheelListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }
}

package com.calleria.ui.components.wheelpicker.v2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calleria.layoutInflaterOf
import com.calleria.ui.components.wheelpicker.WheelPicker
import com.calleria.utils.replaceContents
import app.databinding.TwoWheelPickerV2Binding
import app.base.viewmodel.DimenRes
import app.base.viewmodel.DrawableRes

class DateWheelPickerViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TwoWheelPickerV2Binding.inflate(layoutInflaterOf(), this)
    private val divider = View(context).apply {
        setBackgroundResource(DrawableRes.wheel_picker_divider)
    }

    private val days = mutableListOf<WheelItemList>()
    private val times = mutableListOf<WheelItem>()
    private val dayAdapter = WheelItemAdapter()
    private val timeAdapter = WheelItemAdapter()
    private var pickerListener: OnItemSelectedListener? = null

    val day: WheelItemList?
        get() = days.getOrNull(binding.firstPicker.selectedIndex)

    val time: WheelItem?
        get() = times.getOrNull(binding.secondPicker.selectedIndex)

    private val dayListener = DayPickerListener()
    private val timeListener = TimePickerListener()

    init {
        addView(
            divider,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(DimenRes.wheel_picker_divider_height),
                Gravity.CENTER_VERTICAL
            )
        )

        binding.firstPicker.addOnScrollListener(DayScrollListener())
        binding.secondPicker.addOnScrollListener(TimeScrollListener())

        binding.firstPicker.adapter = dayAdapter
        binding.secondPicker.adapter = timeAdapter
    }

    fun setPickerData(pickerData: List<WheelItemList>, dayIndex: Int, timeIndex: Int) {
        // Listeners are detached so that programmatic selection does not echo back as a wheel
        // change; they are reattached only when the user starts dragging.
        binding.firstPicker.setWheelListener(null)
        binding.secondPicker.setWheelListener(null)

        // Set day list
        days.replaceContents(pickerData)
        dayAdapter.setItems(days)
        binding.firstPicker.selectedIndex = dayIndex

        // Set time list
        times.replaceContents(pickerData[dayIndex].items)
        timeAdapter.setItems(times)
        binding.secondPicker.selectedIndex = timeIndex

        // The callback fires once with the requested indices, even though the listeners are
        // detached.
        pickerListener?.onItemSelected(days[dayIndex], dayIndex, times[timeIndex], timeIndex)
    }

    override fun setHapticFeedbackEnabled(enabled: Boolean) {
        super.setHapticFeedbackEnabled(enabled)
        binding.firstPicker.setHapticFeedbackEnabled(enabled)
        binding.secondPicker.setHapticFeedbackEnabled(enabled)
    }

    fun setPickerSelectionListener(listener: OnItemSelectedListener?) {
        this.pickerListener = listener
    }

    fun setDay(day: WheelItemList?) {
        binding.firstPicker.selectedIndex = days.indexOf(day)
    }

    fun setTime(time: WheelItem?) {
        binding.secondPicker.selectedIndex = times.indexOf(time)
    }

    private inner class DayPickerListener : WheelPicker.OnWheelChangeListener {
        override fun onWheelChanged(picker: WheelPicker, position: Int) {
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // Changing the day replaces the time list and resets the time wheel to the first
            // entry.
            val newTimes = days[position].items
            // The adapter receives newTimes itself rather than the times list, so the same list
            // object is not handed to it again after its contents are replaced.
            timeAdapter.setItems(newTimes)
            times.replaceContents(newTimes)
            binding.secondPicker.selectedIndex = 0

            pickerListener?.also { listener ->
                val day = days.getOrNull(position) ?: return
                val time = times.getOrNull(binding.secondPicker.selectedIndex) ?: return
                listener.onItemSelected(
                    day, position, time, binding.secondPicker.selectedIndex
                )
            }
        }
    }

    private inner class TimePickerListener : WheelPicker.OnWheelChangeListener {
        override fun onWheelChanged(picker: WheelPicker, position: Int) {
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            pickerListener?.also { listener ->
                val day = days.getOrNull(binding.firstPicker.selectedIndex) ?: return
                val time = times.getOrNull(position) ?: return
                listener.onItemSelected(day, binding.firstPicker.selectedIndex, time, position)
            }
        }
    }

    private inner class DayScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging either wheel reattaches both listeners, which turns user-driven changes
            // back into callbacks.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                binding.firstPicker.setWheelListener(dayListener)
                binding.secondPicker.setWheelListener(timeListener)
            }
        }
    }

    private inner class TimeScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                binding.firstPicker.setWheelListener(dayListener)
                binding.secondPicker.setWheelListener(timeListener)
            }
        }
    }
}

package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A wheel of items: a [WheelRecyclerView] filling this frame, fed by an [Adapter]; the selected
 * index is the item at the vertical centre.
 */
open class WheelPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnWheelChangeListener {
        fun onWheelChanged(picker: WheelPicker, index: Int)
    }

    abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(data: T)
    }

    abstract class Adapter<T, VH : ViewHolder<T>> : RecyclerView.Adapter<VH>() {
        private val items = mutableListOf<T>()

        fun setItems(items: List<T>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])
    }

    private val wheel = WheelRecyclerView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = wheel.adapter
        set(value) {
            wheel.adapter = value
        }

    /** The centred item's index; setting it scrolls that item to the centre (no haptic tick). */
    var selectedIndex: Int
        get() = wheel.currentPosition
        set(value) {
            if (value in 0 until (adapter?.itemCount ?: 0)) wheel.scrollToCenter(value, true, null)
        }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) = wheel.addOnScrollListener(listener)

    fun setWheelListener(listener: OnWheelChangeListener?) {
        wheel.setWheelListener { position -> listener?.onWheelChanged(this, position) }
    }

    override fun setHapticFeedbackEnabled(enabled: Boolean) {
        super.setHapticFeedbackEnabled(enabled)
        // Also reached from View's constructor, before the wheel exists.
        (getChildAt(0) as? WheelRecyclerView)?.isHapticFeedbackEnabled = enabled
    }
}

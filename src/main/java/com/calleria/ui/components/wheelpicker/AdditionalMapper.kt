package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The wheel the text pickers extend (written: it stands nowhere in the tree): a vertical list that
 * snaps one row to the centre; the centred row is the selected index.
 */
open class AdditionalMapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnWheelChangeListener {
        fun onWheelChanged(picker: AdditionalMapper, index: Int)
    }

    abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(data: T)
    }

    abstract class Adapter<T, VH : ViewHolder<T>> : RecyclerView.Adapter<VH>() {
        private val items = mutableListOf<T>()

        fun setItems(newItems: List<T>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])
    }

    private val layoutManager = LinearLayoutManager(context)
    private val list = RecyclerView(context).also {
        it.layoutManager = layoutManager
        it.clipToPadding = false
        it.overScrollMode = View.OVER_SCROLL_NEVER
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private val snapHelper = LinearSnapHelper().also { it.attachToRecyclerView(list) }
    private var listener: OnWheelChangeListener? = null

    var adapter: RecyclerView.Adapter<*>?
        get() = list.adapter
        set(value) { list.adapter = value }

    /** -1 (nothing) is kept as given; a row index outside the list is clamped when it is scrolled to. */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            if (value >= 0) list.scrollToPosition(value)
        }

    init {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val centre = snapHelper.findSnapView(layoutManager) ?: return
                val index = layoutManager.getPosition(centre)
                if (index != selectedIndex) {
                    selectedIndex = index
                    if (isHapticFeedbackEnabled) performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK)
                    listener?.onWheelChanged(this@AdditionalMapper, index)
                }
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height above and below, so the first and last rows can reach the centre.
        val row = list.getChildAt(0)?.height ?: 0
        list.setPadding(0, (h - row) / 2, 0, (h - row) / 2)
    }

    fun setWheelListener(listener: OnWheelChangeListener?) {
        this.listener = listener
    }
}

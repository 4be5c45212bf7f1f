package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows an item's count and running total (e.g. "3" and "13.50") for a while after the count
 * changes, then fades out. A count of 0 or less hides it at once.
 */
class AnimatedCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countText = TextView(context)
    private val totalText = TextView(context)
    private val hide = Runnable { animate().alpha(0f).withEndAction { visibility = GONE } }

    init {
        orientation = HORIZONTAL
        addView(countText)
        addView(totalText)
        visibility = GONE
    }

    fun animateCount(count: Int, total: String, duration: Long) {
        if (count <= 0) return reset()
        removeCallbacks(hide)
        animate().cancel()
        countText.text = count.toString()
        totalText.text = total
        visibility = VISIBLE
        alpha = 0f
        animate().alpha(1f)
        postDelayed(hide, duration)
    }

    /** Clears what a previous item left on this (recycled) view. */
    fun reset() {
        removeCallbacks(hide)
        animate().cancel()
        countText.text = ""
        totalText.text = ""
        alpha = 1f
        visibility = GONE
    }
}

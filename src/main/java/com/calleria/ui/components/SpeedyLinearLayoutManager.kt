/*
 * A linear layout manager whose smooth scrolls run at a custom speed, so programmatic moves such
 * as auto-play paging finish quickly.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = SpeedyScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class SpeedyScroller(context: Context?) :
        LinearSmoothScroller(context) {
        /**
         * Returns 50 / densityDpi milliseconds per pixel, which is 50 ms per inch; at 480 dpi a
         * 1080-pixel move takes about 112 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    companion object {
        private const val MILLISECONDS_PER_INCH: Float = 50f
    }
}

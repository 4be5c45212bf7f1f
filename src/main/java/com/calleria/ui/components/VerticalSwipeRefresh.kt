/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves horizontally past the touch
 * slop, so horizontally scrolling children keep the gesture.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class VerticalSwipeRefresh
@JvmOverloads
constructor(
context: Context,
attrs: AttributeSet
) : SwipeRefreshLayout(context, attrs) {
private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
private var downX = 0f

override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            downX = event.x
        }

        MotionEvent.ACTION_MOVE -> {
            // Only the x distance from the down point is measured; vertical movement is left to
            // the parent class.
            val xDiff = abs(event.x - downX)

            // Example: with a slop of 16, a down at x=100 and a move to x=120 gives 20 > 16, so
            // the layout declines to intercept.
            if (xDiff > touchSlop) {
                return false
            }
        }
    }

    return super.onInterceptTouchEvent(event)
}
}

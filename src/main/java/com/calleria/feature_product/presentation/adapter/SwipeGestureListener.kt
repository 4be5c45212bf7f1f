package com.calleria.feature_product.presentation.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * GestureDetector that handles vertical swipes on view
 */
class SwipeGestureListener(private val onSwipe: () -> Unit) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Checks that this distance exceeds the threshold and is larger than the distance on the other axis.
     */
    private fun Float.isVerticalSwipe(secondValue: Float): Boolean {
        // Both checks use the whole offset from the first touch; with dy 150 and dx 40, this
        // counts as a vertical swipe.
        val isVertical = abs(this) > SWIPE_THRESHOLD_PIXELS &&
                abs(this) > abs(secondValue)
        return isVertical
    }

    /**
     * Simple helper function, used to check if the motion is single-touch.
     */
    private fun MotionEvent?.isSingleTouch(newMotionEvent: MotionEvent) =
        this != null && pointerCount == 1 && newMotionEvent.pointerCount == 1


    override fun onScroll(
        oldMotionEvent: MotionEvent?,
        newMotionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // A missing first event is measured from 0, but isSingleTouch then fails, so no swipe is
        // reported.
        return if ((newMotionEvent.y - (oldMotionEvent?.y ?: 0f))
                .isVerticalSwipe(newMotionEvent.x - (oldMotionEvent?.x ?: 0f))
            && oldMotionEvent.isSingleTouch(newMotionEvent)
        ) {
            // Fires on every qualifying scroll event, so one long drag can call onSwipe several
            // times.
            onSwipe()
            true
        } else false
    }

    companion object {
        private const val SWIPE_THRESHOLD_PIXELS = 100f
    }
}

/*
 * Smoothly scrolls a RecyclerView to a position, taking the direction from a GridLayoutManager and
 * snapping the target to the start edge horizontally, all in a fixed time.
 */
package com.calleria.merchantPage.presentation.category

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * SmoothScroller that works with [androidx.recyclerview.widget.GridLayoutManager]
 */
class GridAwareSmoothScroller(
    context: Context,
    private val layoutManager: RecyclerView.LayoutManager?,
) : LinearSmoothScroller(context) {

    /**
     * Horizontally, the target's leading edge is aligned with the parent's start.
     */
    override fun getHorizontalSnapPreference() = SNAP_TO_START

    /**
     * Any other layout manager, or null, yields a null vector, so the scroller gets no direction
     * toward a target that is not yet laid out.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return (layoutManager as? GridLayoutManager)
            ?.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int =
        super.calculateDxToMakeVisible(view, snapPreference)

    // Fixed duration, independent of the distance to scroll
    override fun calculateTimeForScrolling(dx: Int) =
        SCROLL_DURATION

    companion object {
        private const val SCROLL_DURATION = 120
    }
}

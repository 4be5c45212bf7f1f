/*
 * Tracks the adapter position a SnapHelper currently snaps to and reports changes to a listener.
 * In SNAP_TO_ANY mode every scroll step re-checks the snap view. In SNAP_TO_AFTER mode it is
 * re-checked when scrolling goes idle, though scroll steps still fill it while none is known. A
 * first-found position is reported only when notifyInitialPosition is set.
 */
package com.calleria.utils

import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPositionScrollListener(
    private val snapHelper: SnapHelper,
    @SnapMode
    private val snapMode: Int,
    private val notifyInitialPosition: Boolean,
    private val listener: OnSnapPositionChangedListener
) : RecyclerView.OnScrollListener() {
    /**
     * NO_POSITION means nothing is known yet, so updatePosition treats the next position found as
     * the initial one.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // In SNAP_TO_AFTER mode this branch still records a first position during the first
        // scroll, giving the later idle check a baseline.
        if (snapMode == SNAP_TO_ANY || !hasCurrentPosition()) {
            updatePosition(recyclerView.findSnapPosition())
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (snapMode == SNAP_TO_AFTER && newState == RecyclerView.SCROLL_STATE_IDLE) {
            updatePosition(recyclerView.findSnapPosition())
        }
    }

    /**
     * Returns NO_POSITION when no layout manager is attached or the SnapHelper finds no view to
     * snap to.
     */
    private fun RecyclerView.findSnapPosition(): Int {
        return layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)?.let { snapView ->
                layoutManager.getPosition(snapView)
            }
        } ?: RecyclerView.NO_POSITION
    }

    private fun hasCurrentPosition() = currentPosition != RecyclerView.NO_POSITION

    /**
     * Example with notifyInitialPosition false: positions 3 then 5 arrive, 3 is stored silently
     * and 5 is reported. A following NO_POSITION is reported too and clears the state, so the next
     * position counts as initial again.
     */
    private fun updatePosition(position: Int) {
        if (currentPosition != position) {
            when {
                notifyInitialPosition && !hasCurrentPosition() -> {
                    listener.onSnapPositionChanged(position)
                }

                hasCurrentPosition() -> {
                    listener.onSnapPositionChanged(position)
                }
            }
            currentPosition = position
        }
    }

    companion object {
        /**
         * Snapping occurs after the recycler view stops scrolling.
         */
        const val SNAP_TO_AFTER = 1

        /**
         * Snapping occurs at any state of scrolling.
         */
        const val SNAP_TO_ANY = 0
    }

    @IntDef(SNAP_TO_AFTER, SNAP_TO_ANY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SnapMode

    /**
     * An interface to listen for changes in the position of a snapped view in a RecyclerView.
     *
     */
    interface OnSnapPositionChangedListener {
        /**
         * Called when the snapped position changes.
         *
         * @param position position of the snapped view after scrolling.
         */
        fun onSnapPositionChanged(position: Int)
    }
}

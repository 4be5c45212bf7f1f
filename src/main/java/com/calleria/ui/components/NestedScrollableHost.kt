package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Nested scroll view to manage view pagers.
 */
@Suppress("unused")
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /** Whether the child can scroll along [orientation] against the sign of [direction]. */
    private fun canChildScrollInDirection(orientation: Int, direction: Float): Boolean {
        // Negating the sign turns a finger delta into a scroll direction. For example, a delta of
        // +30 asks about direction -1, which is the content revealed by dragging that way.
        val multiplier = -sign(direction).toInt()
        return when (orientation) {
            // With no child this reports false, so nothing is claimed from the parent.
            ViewPager2.ORIENTATION_HORIZONTAL -> child()?.canScrollHorizontally(multiplier) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child()?.canScrollVertically(multiplier) ?: false
            else -> throw IllegalArgumentException("Unknown scroll orientation")
        }
    }

    /**
     * Handle move event based on orientation.
     *
     * @param event [MotionEvent] to handle
     * @param orientation Scroll orientation vertical or horizontal.
     */
    private fun handleMoveEvent(event: MotionEvent, orientation: Int) {
        /* find deltas */
        val deltaX = event.x - lastTouchX
        val deltaY = event.y - lastTouchY
        val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
        /* halve the movement along the pager's own axis */
        val scaledDx = abs(deltaX) * (if (isHorizontal) 0.5f else 1f)
        val scaledDy = abs(deltaY) * (if (isHorizontal) 1f else 0.5f)
        // Worked example for a horizontal pager with a slop of 8: deltaX 20 and deltaY 12 give 10
        // and 12, so the cross axis wins and the parent may intercept.
        if (scaledDx > touchSlop || scaledDy > touchSlop) {

            // Ties go to the child for horizontal pagers and to the parent for vertical ones,
            // because the comparison is strict.
            if (isHorizontal == (scaledDy > scaledDx)) {
                /* cross axis has higher movement gap, let parent handle scroll */
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                /* main axis has higher movement gap, handle scroll ourselves */
                val delta = if (isHorizontal) deltaX else deltaY
                // When the child is already at its edge in this direction, the gesture is released
                // so the ancestor pager can page.
                if (canChildScrollInDirection(orientation, delta)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Handle touch intercept based on orientation.
     *
     * @param event [MotionEvent] to handle
     */
    private fun handleInterceptTouch(event: MotionEvent) {
        // Every pager up to the root is handled in turn, nearest first. Each one calls the same
        // parent, so the decision made for the outermost pager is the last one applied for this
        // event.
        getAncestorViewPagers().run {
            forEach {
                /* scroll orientation of this ancestor pager */
                val orientation = it.orientation
                /* check whether the child can scroll backward or forward along it */
                val negativeScroll = canChildScrollInDirection(orientation, -1f)
                // The two probes use opposite signs, so both directions are checked. If the child
                // can scroll neither way along this axis, the event is left untouched.
                val positiveScroll = canChildScrollInDirection(orientation, 1f)
                /* can scroll in either direction*/
                if(negativeScroll || positiveScroll) {
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The start point is recorded only on ACTION_DOWN, so move deltas are
                            // measured from the start of the gesture rather than from the previous
                            // move.
                            lastTouchX = event.x
                            lastTouchY = event.y
                            /* disallow ancestor viewpager from intercept touch event */
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        // Other actions, such as up and cancel, change nothing here.
                        MotionEvent.ACTION_MOVE -> handleMoveEvent(event, orientation)
                    }
                }
            }
        }
    }

    /**
     * Get all ancestors that are of type viewPager2.
     * Work up the parent tree and cycle through view pagers since
     * they can be nested vertically and horizontally.
     *
     * @return A list of [ViewPager2] that are ancestors of current class.
     */
    private fun getAncestorViewPagers(): List<ViewPager2> {
        /* final array of ancestors */
        val ancestors = ArrayList<ViewPager2>()
        // The walk starts at the parent, so this host is never counted even if it sits inside a
        // pager.
        postOrder(parent as? View, ancestors::add)
        return ancestors
    }

    /**
     * Helper method to walk up the ancestor chain of a view.
     *
     * @param view A [View] to start from, null to stop.
     * @param funViewPager A function that processes a [ViewPager2] instance.
     */
    private tailrec fun postOrder(view: View?, funViewPager: (ViewPager2) -> Unit) {
        // tailrec keeps the walk from growing the stack however deep the hierarchy is.
        when(view) {
            /* check to see if traversal finished */
            null -> return
            /* process current instance if its a viewPager2 */
            is ViewPager2 -> {
                funViewPager(view)
                // The walk continues past a match, so nested pagers of both orientations are
                // collected.
                postOrder(view.parent as? View, funViewPager)
            }
            /* continue with the parent */
            else -> {
                // The top of the hierarchy has a parent that is not a View; the cast then yields
                // null and the walk ends.
                val parent = view.parent
                postOrder(parent as? View, funViewPager)
            }
        }
    }

    /**
     * Helper method to get child of the current [NestedScrollableHost].
     *
     * @return [NestedScrollableHost.getChildAt] of zero as a [View], null otherwise.
     */
    private fun child(): View? {
        // Only the first child is consulted for scrollability; any further children are ignored.
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * The host only adjusts its parent's permission to intercept. It never intercepts itself
     * beyond what FrameLayout does.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouch(e)
        return super.onInterceptTouchEvent(e)
    }

    companion object
}

/*
 * Vertical RecyclerView that draws its rows as a rotating drum and tracks which row lies across
 * its vertical center. The idle state, full adapter changes and the end of each programmatic
 * scroll all pass the row found by getCenteredPosition to setCurrentPosition. That method stores
 * the row at once but notifies the WheelListener only while the list is idle. Programmatic scrolls
 * go through scrollToPositionAfterLayout or smoothScrollToPositionThen, which follow the coarse
 * scroll with a CenterSnapHelper correction and then run an optional callback. The ignoreHaptic
 * flag links those scroll entry points to onScrolled, muting tick feedback during scrolls made in
 * code.
 */
package com.calleria.ui.components.wheelpicker

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class WheelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Called only from setCurrentPosition, and only while the list is idle.
     */
    fun interface WheelListener {
        fun onPositionChanged(position: Int)
    }

    /**
     * Reused across drawChild calls instead of being created for each row.
     */
    private val camera = Camera()
    private val matrix = Matrix()

    /**
     * The same instance snaps user flings and measures the correction distance for programmatic
     * scrolls.
     */
    private val snapHelper = CenterSnapHelper()

    private var wheelListener: WheelListener? = null

    /**
     * selectedPosition follows the centered row even during a scroll. reportedPosition is the last
     * row actually sent to the listener, so the idle check can tell whether a change made during
     * the scroll still needs reporting.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var reportedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Row centered at the previous onScrolled call; a change gives one haptic tick. It starts at
     * 0, so a first scroll that centers row 0 gives no tick.
     */
    private var lastCenterPosition = 0

    /**
     * Kept so setAdapter can unregister the observer from the adapter it is leaving.
     */
    private var observedAdapter: Adapter<*>? = null
    /**
     * Only full onChanged notifications re-read the centered row; range notifications fall through
     * to the base class's empty handlers.
     */
    private val adapterObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            updateCurrentPosition()
        }
    }

    /**
     * True while a programmatic scroll requested with ignoreHapticFeedback runs. That scroll's
     * completion callback clears it.
     */
    private var ignoreHaptic = false

    /**
     * Only the latest pending one-shot listener is held, so a new request can remove the earlier
     * one.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        // This instance is configured but never used.
        LinearLayoutManager(context, VERTICAL, false).setStackFromEnd(true)
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        snapHelper.attachToRecyclerView(this)

        overScrollMode = OVER_SCROLL_NEVER
        setHasFixedSize(true)

        addItemDecoration(WheelItemDecoration())

        // Turn off change animations.
        (itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
    }

    /**
     * Jumps without animation. On the next global layout it nudges the row by the snap distance so
     * it sits exactly at the center, then updates the selection and runs onDone. The listener is
     * added before super.scrollToPosition so it sees the layout that call requests.
     */
    private fun scrollToPositionAfterLayout(position: Int, onDone: (() -> Unit)? = null) {
        // Removing the earlier listener means a superseded request's onDone never runs.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // One-shot: later layouts do not snap again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                layoutManager?.let { lm ->
                    val snapView = lm.findViewByPosition(position)
                    // If the row is not laid out yet, there is no correction, but the position is
                    // still updated and onDone still runs.
                    if (snapView != null) {
                        val snapDistance = snapHelper.calculateDistanceToFinalSnap(lm, snapView)
                        if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                            scrollBy(snapDistance[0], snapDistance[1])
                        }
                    }
                }

                updateCurrentPosition()
                onDone?.invoke()
            }
        }.also { listener ->
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // Calls super because the scrollToPosition override routes back here and would recurse.
        super.scrollToPosition(position)
    }

    /**
     * Animated scroll toward position, followed by a second animated scroll that corrects by the
     * snap distance. onDone runs at once if the row is already centered, or else when the scroll
     * comes to rest.
     */
    private fun smoothScrollToPositionThen(position: Int, onDone: (() -> Unit)? = null) {
        // One-shot idle listener: it removes itself and reports the centered row before calling
        // onDone.
        val listener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) {
                    return
                }

                recyclerView.removeOnScrollListener(this)
                updateCurrentPosition()
                onDone?.invoke()
            }
        }

        // Calls super for the same reason as scrollToPosition: the override below calls this
        // method.
        super.smoothScrollToPosition(position)

        // Posted so the smooth scroll has laid out the target view before the snap distance is
        // measured; if the view is still not found, onDone runs once the scroll goes idle.
        post {
            layoutManager?.let { lm ->
                val snapView = lm.findViewByPosition(position)
                if (snapView != null) {
                    val snapDistance = snapHelper.calculateDistanceToFinalSnap(lm, snapView)
                    if (snapDistance != null) {
                        // Already centered, so no scroll will start and no idle event would reach
                        // the listener; onDone is called directly.
                        if (snapDistance[0] == 0 && snapDistance[1] == 0) {
                            onDone?.invoke()
                        } else {
                            addOnScrollListener(listener)
                            smoothScrollBy(snapDistance[0], snapDistance[1])
                        }
                    }
                } else if (scrollState != SCROLL_STATE_IDLE) {
                    addOnScrollListener(listener)
                } else {
                    // The row was not found and the list is not moving, so no idle event will
                    // follow; the method finishes here.
                    updateCurrentPosition()
                    onDone?.invoke()
                }
            }
        }
    }

    /**
     * Returns the first visible row whose layout top..bottom contains the midpoint, or
     * NO_POSITION. Example: height 300 gives centerY 150, and a row spanning 120..180 matches.
     * Rows are checked from the top, so when two rows meet exactly at 150 the upper one wins.
     */
    private fun getCenteredPosition(): Int {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return NO_POSITION
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = findViewHolderForAdapterPosition(i) ?: continue

            val childView = viewHolder.itemView
            val centerY = height / 2

            // The center of the list is within the vertical bounds of the child view
            if (childView.top <= centerY && childView.bottom >= centerY) {
                return i
            }
        }

        return NO_POSITION
    }

    /**
     * Returns early when the row is already reported, or unchanged during a scroll. During a
     * scroll the row is stored without a report. Example: dragging from 3 to 5 stores 5 silently;
     * at idle, 5 differs from the reported 3, so onPositionChanged(5) fires.
     */
    private fun setCurrentPosition(position: Int) {
        if (selectedPosition == position && (reportedPosition == position || scrollState != SCROLL_STATE_IDLE)) {
            return
        }

        selectedPosition = position

        if (scrollState == SCROLL_STATE_IDLE) {
            reportedPosition = position
            wheelListener?.onPositionChanged(position)
        }
    }

    /**
     * The scrolling is handled by `smoothScrollToPositionThen` above.
     */
    override fun smoothScrollToPosition(position: Int) {
        smoothScrollToPositionThen(position)
    }

    fun updateCurrentPosition() {
        setCurrentPosition(getCenteredPosition())
    }

    /**
     * With ignoreHapticFeedback and haptics enabled, ticks stay muted until the completion
     * callback clears the flag.
     */
    fun scrollToCenter(position: Int, ignoreHapticFeedback: Boolean, onDone: (() -> Unit)?) {
        // With haptics off there is nothing to mute, so the flag is left unchanged.
        if (!ignoreHapticFeedback || !isHapticFeedbackEnabled) {
            scrollToPositionAfterLayout(position, onDone)
            return
        }

        ignoreHaptic = true
        scrollToPositionAfterLayout(position) {
            ignoreHaptic = false
            onDone?.invoke()
        }
    }

    /**
     * Idle is where a selection that changed during a drag or fling is finally reported.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            setCurrentPosition(getCenteredPosition())
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val centeredPosition = getCenteredPosition()
        if (centeredPosition == NO_POSITION) {
            return
        }

        // Seeds the selection on the first scroll that finds a centered row. Later changes are
        // left to the idle handler.
        if (selectedPosition == NO_POSITION) {
            setCurrentPosition(centeredPosition)
        }

        if (lastCenterPosition != centeredPosition) {
            lastCenterPosition = centeredPosition

            if (isHapticFeedbackEnabled && !ignoreHaptic) {
                // FLAG_IGNORE_GLOBAL_SETTING plays the tick regardless of the system haptic
                // setting, so only this view's isHapticFeedbackEnabled controls it.
                performHapticFeedback(
                    HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }
    }

    fun smoothScrollToCenter(position: Int, ignoreHapticFeedback: Boolean, onDone: (() -> Unit)?) {
        if (!ignoreHapticFeedback || !isHapticFeedbackEnabled) {
            smoothScrollToPositionThen(position, onDone)
            return
        }

        ignoreHaptic = true
        smoothScrollToPositionThen(position) {
            ignoreHaptic = false
            onDone?.invoke()
        }
    }

    /**
     * offset is the row's signed distance from the center as a fraction of half the height.
     * Example: height 400 and a row center at 100 give gap 100 and offset 0.5, so alpha is 0.65³ ≈
     * 0.27 and scale is 0.85.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        if (child == null) {
            return super.drawChild(canvas, child, drawingTime)
        }

        val parentCenterY = (this.height / 2).toFloat()
        val childCenterY = child.top + child.height / 2.toFloat()
        val gap = parentCenterY - childCenterY
        val offset = gap / parentCenterY

        val alpha = 0.7f * abs(offset)
        child.alpha = (1 - alpha) * (1 - alpha) * (1 - alpha)

        val scale = 0.3f * abs(offset)
        child.scaleX = 1 - scale
        child.scaleY = 1 - scale

        // Drum radius r: a half-height arc wrapped onto a quarter circle gives r = 2·halfHeight/π,
        // so angle = gap/r in radians.
        val circumference = (2 * parentCenterY / Math.PI).toFloat()
        val angle = 1.0f * gap / circumference
        // Moves the row's visible center to parentCenterY − 1.3·r·sin(angle), which pulls distant
        // rows toward the center.
        child.translationY = gap - sin(angle.toDouble()).toFloat() * circumference * 1.3f

        // Canvas and camera are both saved and restored so one row's transform does not carry over
        // to the next.
        canvas.save()
        camera.save()

        // Pushes the row back by r(1 − cos angle), which is zero at the center.
        val translateZ = circumference * (1 - cos(angle.toDouble()).toFloat())
        camera.translate(0f, 0f, translateZ)

        // Camera.rotateX takes degrees.
        val rotationAngle = angle * 180 / Math.PI.toFloat()
        camera.rotateX(rotationAngle)

        camera.getMatrix(matrix)
        camera.restore()

        // Moves the pivot to the row's horizontal center and center line, so it tilts about itself
        // rather than the canvas origin.
        matrix.preTranslate(-child.width / 2.toFloat(), -childCenterY)
        matrix.postTranslate(child.width / 2.toFloat(), childCenterY)

        canvas.concat(matrix)

        val drawn = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        return drawn
    }

    /**
     * During a scroll this may hold a row not yet reported to the listener.
     */
    val currentPosition: Int get() = selectedPosition

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes decoration offsets for the new size.
        invalidateItemDecorations()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        super.setAdapter(adapter)

        // The observer is moved from the previous adapter to the new one.
        observedAdapter = adapter
        // A null adapter leaves no observer registered.
        adapter?.registerAdapterDataObserver(adapterObserver)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setWheelListener(listener: WheelListener) {
        wheelListener = listener
    }

    /**
     * Jumps made without animation also get the center snap and the selection update.
     */
    override fun scrollToPosition(position: Int) {
        scrollToPositionAfterLayout(position)
    }
}

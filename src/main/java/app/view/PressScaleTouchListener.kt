/*
 * Gives a view a press effect: touch down animates the view's scale from 1 to the given scale, and
 * release or cancel animates it back. The constructor installs the touch handler on viewToTouch,
 * which may differ from the animated view. When clickOnRelease is set, a short touch that barely
 * moves becomes a click on the animated view.
 */
package app.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.calleria.utils.dpToPxInt
import java.lang.ref.WeakReference
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class PressScaleTouchListener {

    /**
     * Held weakly so the listener does not keep the view alive; once the view is gone, animators
     * and clicks are skipped.
     */
    private val viewHolderReference: WeakReference<View>

    private val scale: Float
    private val duration: Long

    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    private val touchSlop = dpToPxInt(15)
    private var pressTime: Long = 0

    private var downX = 0f
    private var downY = 0f

    constructor(view: View, viewToTouch: View = view, clickOnRelease: Boolean, scale: Float, duration: Long) {
        viewHolderReference = WeakReference(view)
        this.scale = scale
        this.duration = duration

        // An existing click listener is kept and never replaced.
        if (!viewToTouch.hasOnClickListeners()) {
            viewToTouch.setOnClickListener { onViewClicked(it) }
        }
        viewToTouch.setOnTouchListener { v, event -> onTouch(clickOnRelease, v, event) }
    }

    private fun onTouch(clickOnRelease: Boolean, view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                downX = event.x
                downY = event.y
                createPressAnimator()?.start()
            }

            MotionEvent.ACTION_UP -> {
                createReleaseAnimator()?.start()
                // A tap is a release before the long-press timeout and within 15 dp of the down
                // point; e.g. a 20 dp drag or a held press fires no click.
                val isTap =
                    System.currentTimeMillis() - pressTime < longPressTimeout && distance(
                        downX, downY,
                        event.x, event.y
                    ) < touchSlop
                if (clickOnRelease && isTap) viewHolderReference.get()?.performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                createReleaseAnimator()?.start()
            }
        }

        // Returning false leaves every event to the view's own handling as well, including its
        // click listener.
        return false
    }

    // Empty click listener; setting one makes the view clickable
    private fun onViewClicked(view: View?) {

    }

    private fun createReleaseAnimator(): Animator? {
        // The release animation always starts from the pressed scale, so a press animation cut
        // short jumps to that scale first.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f)
        val view = viewHolderReference.get() ?: return null
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = this@PressScaleTouchListener.duration
        }
    }

    private fun createPressAnimator(): Animator? {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scale)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scale)
        val view = viewHolderReference.get() ?: return null
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = this@PressScaleTouchListener.duration
        }
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        return sqrt(dx * dx + dy * dy)
    }
}

package animations

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the view to [scale] while it is pressed and restores it on release or cancel. The touch
 * is not consumed, so clicks still reach the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.scaleOnPress(scale: Float) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}

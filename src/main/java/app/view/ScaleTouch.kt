package app.view

import android.view.View

/**
 * Returns the receiver so calls can be chained; the listener lives on through the touch listener
 * it installs.
 */
fun View.addScaleTouch(
    viewToTouch: View = this,
    clickOnRelease: Boolean = false,
    scale: Float = 0.95f,
    duration: Long = 100L
) = apply {
    // The listener registers itself on viewToTouch
    PressScaleTouchListener(this, viewToTouch, clickOnRelease, scale, duration)
}

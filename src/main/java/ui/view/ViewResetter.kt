package ui.view

import android.view.View

object ViewResetter {

    // Restores the default transform of a view and clears its pending animator settings
    @JvmStatic
    fun resetView(v: View) {
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationY = 0f
        v.rotationX = 0f
        // Pivot is set to the view's centre from its last measured size, so an unmeasured view
        // gets a pivot of 0,0.
        v.pivotY = v.measuredHeight.toFloat() / 2
        v.pivotX = v.measuredWidth.toFloat() / 2
        v.animate()
            .setInterpolator(null)
            .startDelay = 0
    }
}

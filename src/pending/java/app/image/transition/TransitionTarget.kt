package app.image.transition

import android.graphics.drawable.Drawable
import target.DrawableTarget

/**
 * A [DrawableTarget] that exposes its current [drawable] to transitions.
 */
interface TransitionTarget : DrawableTarget {
    /**
     * The drawable now shown, used as the start image of a crossfade. It may be null.
     */
    val drawable: Drawable?
}

package app.image.transition

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * A [DrawableTarget] that exposes its current [drawable] to transitions.
 */
interface TransitionTarget : Target {
    /**
     * The drawable now shown, used as the start image of a crossfade. It may be null.
     */
    val drawable: Drawable?
}

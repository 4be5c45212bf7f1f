package app.image.transition

import coil.request.ImageResult

/**
 * A functional interface that animates a drawable when displayed on a target.
 */
interface Transition {

    fun transition()

    /** A functional interface that creates a transition. */
    interface Factory {

        fun create(target: TransitionTarget, request: ImageResult): Transition

        companion object {
            /**
             * The fallback factory used whenever no animation applies; it sets drawables directly.
             */
            val defaultFactory: Factory = DirectTransition.DirectFactory()
        }
    }
}

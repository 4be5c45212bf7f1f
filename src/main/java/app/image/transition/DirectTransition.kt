package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that sets the target drawable without any animation.  */
class DirectTransition(
    private val target: TransitionTarget,
    private val request: ImageResult
) : Transition {

    override fun transition() {
        // Sets the drawable immediately. Result types other than success or error set nothing.
        when (request) {
            is SuccessResult -> target.onSuccess(request.drawable)
            is ErrorResult -> target.onError(request.drawable)
        }
    }

    /** The factory for [DirectTransition]. */
    class DirectFactory : Transition.Factory {

        override fun create(target: TransitionTarget, request: ImageResult): Transition =
                DirectTransition(target, request)

        /** Return true iff this is equal to another [DirectFactory].  */
        override fun equals(other: Any?) = other is DirectFactory

        /**
         * Every DirectFactory equals every other, so the hash is a per-class constant to agree
         * with equals.
         */
        override fun hashCode() = DirectFactory::class.java.hashCode()
    }
}

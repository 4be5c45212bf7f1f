/*
 * Builds cross-fading transitions from a target's current drawable to a finished result's
 * drawable. The nested factory sends failed results and memory-cache hits to the default factory,
 * and gives every other result a CrossfadeTransition with the factory's duration and allowFade
 * settings. transition() then hands the CrossfadeDrawable to the target's success or error
 * callback.
 */
package app.image.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.drawable.CrossfadeDrawable

/** A [Transition] that animates between images by cross fading.  */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int = 100,
    val allowFade: Boolean = false
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a success whose placeholder was cached; an
        // ErrorResult always passes true.
        val transitionDrawable = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached,
            allowFade
        )
        when (request) {
            is SuccessResult -> target.onSuccess(transitionDrawable)
            is ErrorResult -> target.onError(transitionDrawable)
        }
    }

    /** The factory for [CrossfadeTransition]. */
    class CrossfadeFactory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val allowFade: Boolean = false
    ) : Transition.Factory {

        init {
            // The check is repeated here so a bad duration fails when the factory is built, not at
            // the first image load.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            // Don't transition if the request did not succeed.
            if (request !is SuccessResult) return Transition.Factory.defaultFactory.create(
                target,
                request
            )

            // Don't transition if the image was loaded from the memory cache.
            if (request.dataSource == DataSource.MEMORY_CACHE) return Transition.Factory.defaultFactory.create(
                target,
                request
            )
            return CrossfadeTransition(target, request, durationMillis, allowFade)
        }

        override fun equals(other: Any?) = other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                allowFade == other.allowFade

        /**
         * This agrees with equals; for example, duration 100 with allowFade false hashes to 3100 +
         * 1237 = 4337.
         */
        override fun hashCode() = 31 * durationMillis + allowFade.hashCode()
    }
}

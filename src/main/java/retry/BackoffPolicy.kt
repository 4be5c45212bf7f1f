/*
 * Yields retry delays that grow by factor from initialDelay up to maxDelay, each shifted by random
 * jitter.
 */
package retry

import kotlin.math.min
import kotlin.random.Random

class BackoffPolicy(
    private val initialDelay: Long,
    private val maxDelay: Long,
    private val factor: Double,
    private val jitter: Long,
) {
    private var currentDelay: Long = 0L
    private val random = Random(System.currentTimeMillis())

    fun nextDelay(): Long {
        // The defaults give bases of 1000, 2000, 4000 and 8000, then 10000 from then on.
        val nextDelay = if (currentDelay == 0L) initialDelay
        else min(currentDelay * factor, maxDelay.toDouble()).toLong()

        currentDelay = nextDelay

        // Jitter is drawn from [-jitter, jitter) and applied to the returned value, but it is not
        // stored in currentDelay.
        val jitterValue = random.nextDouble(-jitter.toDouble(), jitter.toDouble()).toLong()

        return nextDelay + jitterValue
    }

    companion object {
        fun defaultConfig() = BackoffPolicy(
            initialDelay = 1000L,
            maxDelay = 10000L,
            factor = 2.0,
            jitter = 500L,
        )
    }
}

/*
 * Pairs a value with a millisecond timestamp, which of() takes from the current system clock.
 */
package app.model2

import kotlinx.datetime.Clock

class Timed<T>(
    val timestamp: Long,
    val value: T
) {
    companion object {
        fun <T> of(value: T): Timed<T> {
            return Timed(Clock.System.now().toEpochMilliseconds(), value)
        }
    }
}

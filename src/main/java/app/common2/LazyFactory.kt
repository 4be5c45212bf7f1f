/*
 * Builds lazy values that compute once on first read, without any locking.
 */
package app.common2

import kotlin.LazyThreadSafetyMode

object LazyFactory {
    /**
     * NONE mode skips synchronization, so each lazy value must be read from one thread only.
     */
    fun <T> createLazy(initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE, initializer)
}

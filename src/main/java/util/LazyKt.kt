package util

import kotlin.LazyThreadSafetyMode

/**
 * Creates a [Lazy] without synchronization; the value must only be accessed from a single thread.
 */
fun <T> lazy(
    initializer: () -> T,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

package com.calleria.utils

/**
 * No synchronization, so this is only for values touched from a single thread.
 */
inline fun <T> lazyNone(noinline initializer: () -> T) =
    lazy(LazyThreadSafetyMode.NONE, initializer)

/** The same unsynchronized lazy as lazyNone, under the name most screens use. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The same unsynchronized lazy under the holder name many screens call (LazyUtils.lazyNone { ... }). */
object LazyUtils {
    fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}

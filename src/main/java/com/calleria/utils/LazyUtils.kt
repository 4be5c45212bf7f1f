package com.calleria.utils

/**
 * No synchronization, so this is only for values touched from a single thread.
 */
inline fun <T> lazyNone(noinline initializer: () -> T) =
    lazy(LazyThreadSafetyMode.NONE, initializer)

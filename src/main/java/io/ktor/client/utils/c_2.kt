/*
 * Walks down the cause chain past each CancellationException; for example, a cancellation that
 * wraps an IOException returns the IOException.
 */
package io.ktor.client.utils

import java.util.concurrent.CancellationException

/**
 * Unwraps the original cause of coroutine cancel.
 */
internal fun Throwable.a(): Throwable {
    var current: Throwable? = this

    while (current is CancellationException) {
        val currentCause = current.cause
        if (current == currentCause) return this

        current = currentCause
    }

    // If the chain ends in null, the original receiver is returned.
    return current ?: this
}

/*
 * Forwards only error-level log calls that carry a throwable to a callback; everything else is
 * dropped.
 */
package app.core.logging

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Antilog

class ErrorLogTree(private val doOnError: (Throwable) -> Unit) : Antilog() {
    override fun performLog(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) {
        // Tag and message are ignored, so error logs with no throwable never reach the callback.
        if (priority == LogLevel.ERROR && throwable != null) {
            doOnError(throwable)
        }
    }
}

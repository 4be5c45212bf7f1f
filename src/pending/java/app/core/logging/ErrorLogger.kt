package app.core.logging

import logs.Napier

/**
 * Replaces the Napier base logger with one that passes errors to doOnError.
 */
fun setupErrorLogging(
    doOnError: (Throwable) -> Unit
) {
    Napier.base(ErrorLogTree(doOnError))
}

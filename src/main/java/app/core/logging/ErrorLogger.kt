/*
 * Installs the error-forwarding log tree as a base antilog for Napier.
 */
package app.core.logging

import io.github.aakira.napier.Napier

object ErrorLogger {
    fun setupErrorLogging(
        doOnError: (Throwable) -> Unit
    ) {
        Napier.base(ErrorLogTree(doOnError))
    }
}

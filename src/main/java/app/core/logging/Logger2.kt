package app.core.logging

import io.github.aakira.napier.Napier

/**
 * The app's logger. Messages go to Napier at debug level; exceptions at error level, where the
 * error tree (setupErrorLogging) hands them to the crash reporter.
 */
object Logger2 {
    fun log(message: String) = Napier.d(message)

    fun log(tag: String, message: String) = Napier.d(message, tag = tag)

    fun log(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun d(message: String) = Napier.d(message)

    fun d(throwable: Throwable) = Napier.d(throwable.message.orEmpty(), throwable)

    fun e(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun e(message: String, throwable: Throwable?) = Napier.e(message, throwable)

    fun error(message: String) = Napier.e(message)

    fun logDebug(message: String) = Napier.d(message)

    fun logError(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun logException(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun report(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)
}

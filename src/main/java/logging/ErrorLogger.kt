package logging

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

/**
 * The logging facade the screens call: messages go to Napier at their level; exceptions at error
 * level, where the error tree installed by the application (app.core.logging.ErrorLogger
 * .setupErrorLogging) hands them to the crash reporter.
 */
object ErrorLogger {
    /** The app's logger, for callers that name it through this facade. */
    val Logger2 = app.core.logging.Logger2

    val logger = app.core.logging.Logger2

    /** A handler that writes every message to the device log. */
    fun DefaultHandler(): Antilog = DebugAntilog()

    /** Sends every later message to [handler] as well. */
    fun addHandler(handler: Antilog) = Napier.base(handler)

    /** A debug message; with [args] the message is a format string. */
    fun log(message: String, vararg args: Any?) =
        Napier.d(if (args.isEmpty()) message else message.format(*args))

    fun log(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun d(message: String) = Napier.d(message)

    fun logd(message: String) = Napier.d(message)

    fun e(message: String) = Napier.e(message)

    fun e(message: String, throwable: Throwable) = Napier.e(message, throwable)

    fun d(throwable: Throwable) = Napier.d(throwable.message.orEmpty(), throwable)

    fun i(message: String) = Napier.i(message)

    fun info(message: String) = Napier.i(message)

    fun w(throwable: Throwable) = Napier.w(throwable.message.orEmpty(), throwable)

    fun logW(throwable: Throwable) = Napier.w(throwable.message.orEmpty(), throwable)

    fun error(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun errorLog(message: String) = Napier.e(message)

    fun logError(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun recordException(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)

    fun reportException(throwable: Throwable) = Napier.e(throwable.message.orEmpty(), throwable)
}

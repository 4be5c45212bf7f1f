/*
 * Turns status responses into their data or exceptions, and wraps mapping calls so a failure is
 * logged and yields null. Every failure except a backend "ERROR" goes to both ErrorLogger and
 * Crashlytics before being thrown or swallowed.
 */
package response

import app.response.StatusResponse
import com.calleria.utils.exceptions.BackendException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

open class ResponseHandler {
    fun <T : Any> unwrap(response: StatusResponse<T>): T {
        // Status matching is exact and case-sensitive, so "success" falls into the
        // unsupported-status branch.
        return when (response.status) {
            "SUCCESS" -> response.data ?: run {
                val exception = IllegalArgumentException("Response has no data")
                logError(exception)
                throw exception
            }

            "ERROR" -> throw BackendException(response.message)
            else -> {
                val exception = IllegalArgumentException("Response has unsupported status: ${response.status}")
                logError(exception)
                throw exception
            }
        }
    }

    fun logError(e: Exception) {
        ErrorLogger.reportException(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun <T : Any, V> map(dto: T, mapAction: (T) -> V): V? {
        // A null result can come from either a failed mapping or a mapping that returned null.
        // Throwables that are not Exceptions are not caught.
        return try {
            mapAction(dto)
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    /** The same, under the name the marketplace and feed mappers call. */
    fun <T : Any, V> mapOrNull(dto: T, mapAction: T.() -> V): V? = map(dto) { it.mapAction() }
}

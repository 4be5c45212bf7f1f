/*
 * Coroutine exception handler that passes uncaught failures to the repository's non-fatal error
 * logger and skips cancellation, so normal coroutine shutdown is never reported as an error.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private class ExceptionLogger(
    key: CoroutineExceptionHandler.Key,
    private val impl: ValvabexRepositoryImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation means a job ended normally, so it returns before anything is logged.
        if (exception is CancellationException) return

        impl.nonFatalErrorLogger.report(exception)
    }

}

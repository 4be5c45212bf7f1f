/*
 * Coroutine exception handler that sends uncaught exceptions to the repository's non-fatal error
 * logger, matching ExceptionLogger in behaviour.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private class SyncExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val impl: ValvabexRepositoryImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A cancelled job ends normally, so cancellation returns early and is not logged as a
        // failure.
        if (exception is CancellationException) return

        impl.nonFatalErrorLogger.report(exception)
    }

}

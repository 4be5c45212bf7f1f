/*
 * Coroutine exception handler that sends every uncaught exception to Logger2.log, except
 * cancellation, so coroutines cancelled as a normal part of their lifecycle leave no log entry.
 */
package com.calleria.merchant.presentation.category

import app.core.logging.Logger2
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CancellationAwareLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way coroutines stop, so it is not treated as an error.
        if (exception !is CancellationException) {
            Logger2.log(exception)
        }
    }
}

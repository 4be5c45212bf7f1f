/*
 * Logs every uncaught coroutine failure except cancellation, as a context element installed under
 * the CoroutineExceptionHandler key passed in.
 */
package com.obnerel.albevo.favorites.product_list.data

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.logging.Logger2

/**
 * Exception handler for coroutine scopes
 */
class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is not logged.
        if (exception !is CancellationException) {
            Logger2.logError(exception)
        }
    }
}

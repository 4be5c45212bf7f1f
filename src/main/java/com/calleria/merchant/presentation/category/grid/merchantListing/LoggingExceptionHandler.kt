/*
 * Coroutine exception handler that passes each uncaught exception of the coroutine it is installed
 * in to ErrorLogger.d.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // No view state is touched, so the screen shows nothing of the failure.
        ErrorLogger.d(exception)
    }
}

/*
 * Coroutine exception handler that passes every uncaught exception it receives to ErrorLogger and
 * does not rethrow it, so the failure is only logged.
 */
package com.albevo.feature_merchants_map.presentation

import logging.ErrorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Callers pass CoroutineExceptionHandler.Key, the context key under which coroutines look up the
 * handler.
 */
class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.logError(exception)
    }
}

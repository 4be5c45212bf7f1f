/*
 * Logs uncaught coroutine exceptions through ErrorLogger when installed in a coroutine context,
 * but does not log cancellation exceptions.
 */
package com.calleria.forefront.homepage.presentation

import logging.ErrorLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashReportingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Coroutines use cancellation exceptions to stop normally, so only other throwables are
        // logged as failures.
        if (exception !is CancellationException) {
            ErrorLogger.log(exception)
        }
    }
}

/*
 * Logs uncaught coroutine failures through Logger2 but skips cancellations. Its context key is
 * CoroutineExceptionHandler, so adding it to a coroutine context installs it as that context's
 * handler.
 */
package com.calleria.merchantPage.presentation.page

import app.core.logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException

internal class LoggingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        if (throwable !is CancellationException) {
            Logger2.log(throwable)
        }
    }
}

/*
 * Coroutine exception handler that swallows every uncaught exception, so no failure from a
 * coroutine using it is logged or reported.
 */
package com.calleria.merchant.presentation.category

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Empty body: the exception is ignored.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

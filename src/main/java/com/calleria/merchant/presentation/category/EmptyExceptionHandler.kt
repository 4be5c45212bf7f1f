/*
 * Coroutine exception handler that silently drops every uncaught exception, so placing it in a
 * scope's context keeps failures away from the default handling.
 */
package com.calleria.merchant.presentation.category

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Empty body: nothing is logged or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

package com.calleria.forefront

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Ignores failures of the cart sync started in onCreate
internal class OnCreateErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The body is empty, so an exception from the cart flag update is dropped and does not crash
     * the activity.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
    }
}

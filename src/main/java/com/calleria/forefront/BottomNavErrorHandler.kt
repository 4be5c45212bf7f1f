package com.calleria.forefront

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Ignores failures while restoring the selected bottom navigation tab
internal class BottomNavErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * The body is empty, so a failed tab reselection is dropped and the current tab stays
     * selected.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

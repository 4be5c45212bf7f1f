/*
 * Coroutine exception handler that sets the view model's group order operation state to a Failure
 * holding the exception's localized message.
 */
package com.calleria.cart.presentation.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import app.result2.Result2

class StateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The lambda ignores the previous value, so any earlier state is replaced outright.
        model.groupOrderOperation.update {
            Result2.Failure(exception.localizedMessage)
        }
    }
}

/*
 * Coroutine exception handler that posts a Failure with no message to the view model's recommended
 * items whenever a coroutine fails.
 */
package com.calleria.cart.presentation.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.result2.Result2

class EmptyErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is not logged, and observers get only the failed state.
        model.recommendedItems.postValue(Result2.Failure())
    }
}

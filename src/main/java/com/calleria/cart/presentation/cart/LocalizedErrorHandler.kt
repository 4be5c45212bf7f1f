/*
 * Coroutine exception handler that posts a Failure holding the exception's localized message to
 * the view model's delivery estimate.
 */
package com.calleria.cart.presentation.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.result2.Result2

class LocalizedErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // localizedMessage is passed on unchanged, so the Failure may hold null.
        model.deliveryEstimate.postValue(Result2.Failure(exception.localizedMessage))
    }
}

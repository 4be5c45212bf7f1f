/*
 * Coroutine exception handler that turns any failure into a page error and attaches the onRetry
 * lambda given at construction as a PageAction.Retry.
 */
package com.calleria.cart.presentation.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RetryableErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel,
    private val onRetry: () -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Nothing is logged here, and a null message is shown as an empty string.
        model.pageStatus.postValue(
            PageStatus.Error(
                exception.message.orEmpty(),
                PageAction.Retry(onRetry)
            )
        )
    }
}

/*
 * Coroutine exception handler that wraps an uncaught exception's message in a Failure and posts it
 * to the view model's popular products state.
 */
package com.calleria.merchant.presentation.category

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MessageErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MerchantCategoryViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message falls back to an empty string, so the Failure always holds non-null text.
        viewModel.popularProducts.postValue(Failure(exception.message ?: ""))
    }
}

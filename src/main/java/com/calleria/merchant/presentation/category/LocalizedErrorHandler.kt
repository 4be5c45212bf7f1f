/*
 * Coroutine exception handler that wraps any uncaught exception's localized message in a Failure
 * and publishes it to the view model's restricted zone banner state.
 */
package com.calleria.merchant.presentation.category

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LocalizedErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MerchantCategoryViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        viewModel.restrictedZoneBannerState.postValue(Failure(exception.localizedMessage))
    }
}

/*
 * Coroutine exception handler that puts any uncaught exception's localized message, wrapped in a
 * Failure, straight into the view model's timed banners state.
 */
package com.calleria.merchant.presentation.category

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LocalizedErrorReporter(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MerchantCategoryViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Assigning value updates the state at once, unlike postValue; for LiveData this
        // assignment must happen on the main thread.
        viewModel.timedBannersState.value = Failure(exception.localizedMessage)
    }
}

/*
 * Coroutine exception handler that wraps any uncaught exception's localized message in a Failure
 * and publishes it to the view model's timed banners state.
 */
package com.calleria.merchant.presentation.category

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LocalizedErrorNotifier(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MerchantCategoryViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue works from any worker thread and delivers the Failure to observers on the main
        // thread afterwards.
        viewModel.timedBannersState.postValue(Failure(exception.localizedMessage))
    }
}

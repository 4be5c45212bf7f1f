/*
 * Coroutine exception handler, registered under the key it is given, that turns an uncaught
 * exception into a failure shown in the view model's restricted-zone banner state.
 */
package com.calleria.search.presentation.generalSearch

import app.result2.Result2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: GeneralSearchViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception's localized message, which can be null, becomes the Result2.Failure.
        model.restrictedZoneBannerState.value = Result2.Failure(exception.localizedMessage)
    }
}

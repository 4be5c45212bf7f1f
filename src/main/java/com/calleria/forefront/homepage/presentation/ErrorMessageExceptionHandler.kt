/*
 * Shows uncaught coroutine failures to the user by turning each exception into a Failure on the
 * homepage view model's restricted zone banner.
 */
package com.calleria.forefront.homepage.presentation

import app.result2.Result2 as Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: HomepageViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue can be called from any thread; the message is null when the exception carries
        // none.
        model.restrictedZoneBannerLiveData.postValue(Resource.Failure(exception.localizedMessage))
    }
}

/*
 * Coroutine exception handler that turns an uncaught failure into a Failure state on the given
 * view model's addressesState, carrying the throwable's localized message.
 */
package com.calleria.locationAdd.presentation.dialog

import kotlinx.coroutines.CoroutineExceptionHandler
import app.result2.Result2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionReporter(
    key: CoroutineExceptionHandler.Key,
    private val model: DeliveryLocationViewModel,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.addressesState.postValue(Result2.Failure(exception.localizedMessage))
    }
}

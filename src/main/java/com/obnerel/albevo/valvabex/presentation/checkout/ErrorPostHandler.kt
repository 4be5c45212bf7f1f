/*
 * Coroutine exception handler that posts a failure carrying exception.message, not
 * localizedMessage, to the view model's payment LiveData; postValue lets it be called from any
 * thread.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.calleria.utils.model.Resource as Result2

class ErrorPostHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutValvabexViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.ooredooPaymentLiveData.postValue(Result2.Failure(exception.message))
    }
}

/*
 * Handles an uncaught coroutine failure while loading credit cards by publishing a Failure on the
 * payment type flow and tracking it under CREDIT_CARD_LIST.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class CreditCardListErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // handleException cannot suspend, so the emit needs its own coroutine; launch returns at
        // once, so the tracking call below may run before the Failure is emitted.
        model.viewModelScope.launch {
            model.paymentTypeFlow.emit(Resource.Failure(throwable.localizedMessage))
        }
        model.sendCheckoutError(Endpoints.CREDIT_CARD_LIST, throwable.message)
    }
}

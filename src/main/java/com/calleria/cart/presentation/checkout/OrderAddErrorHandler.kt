/*
 * Handles an uncaught failure while adding an order by posting a Failure to the add order state
 * and tracking it under ORDER_ADD.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class OrderAddErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // The Failure carries no message, so the UI cannot show the cause; only analytics gets it.
        model.addOrderState.postValue(Resource.Failure())
        model.sendCheckoutError(Endpoints.ORDER_ADD, throwable.message)
    }
}

/*
 * Turns any uncaught exception in a coroutine whose context holds this handler into an error value
 * in the view model's cancelOrderResult.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.utils.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LiveEventErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: OrderTrackingViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // localizedMessage can be null, which gives an error without text.
        model.cancelOrderResult.value = Resource.Error(exception.localizedMessage)
    }
}

/*
 * Coroutine exception handler that turns any uncaught failure into an error value in the view
 * model's timedBannersState, carrying the exception's localized message, which may be null.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.utils.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SecondaryEventErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: OrderTrackingViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.timedBannersState.value = Resource.Error(exception.localizedMessage)
    }
}

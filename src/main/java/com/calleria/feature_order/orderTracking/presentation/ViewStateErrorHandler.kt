package com.calleria.feature_order.orderTracking.presentation

import com.calleria.utils.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

/**
 * Exception handler for the screen state: any uncaught failure replaces the whole state with a
 * failure result, whatever it held before.
 */
internal class ViewStateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: OrderTrackingViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception message is not passed on; the state only switches to a failure.
        model.orderInformationFlow.update { Resource.Error() }
    }
}

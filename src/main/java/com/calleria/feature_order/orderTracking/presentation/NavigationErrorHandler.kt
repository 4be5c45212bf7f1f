/*
 * On an uncaught coroutine exception, emits a text event with the exception's localized message
 * through the view model, then sets isLoading to false in taldeTecNotifyState.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.utils.navigation.emitNavigation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class NavigationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: OrderTrackingViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.emitNavigation(OrderTrackingEvent.TextEvent(exception.localizedMessage))
        // update applies the copy atomically and keeps every other field of the state as it was.
        model.taldeTecNotifyState.update { it.copy(isLoading = false) }
    }
}

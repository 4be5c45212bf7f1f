/*
 * Handles uncaught coroutine exceptions during ordering: it reports the localized message to
 * checkout error analytics, then sets the order flow to a failure.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import com.calleria.utils.model.Resource as Result2

class BackendErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutValvabexViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Analytics receives every exception's message, including messages that are hidden from
        // the user below.
        model.sendCheckoutErrorAnalytics(exception.localizedMessage)
        // Only backend errors carry a message that is shown to the user
        model.orderStateFlow.update { Result2.Failure((exception as? BackendException)?.message) }
    }
}

/*
 * Coroutine exception handler for failed delivery estimations: it logs the error under the cart
 * estimation endpoint, then posts the message for display.
 */
package com.calleria.cart.presentation.cart

import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EstimationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        model.logCartError(
            Endpoints.CART_ESTIMATION,
            exception.message.orEmpty()
        )

        // The raw message is posted here and may be null, while the logged copy above turns null
        // into an empty string.
        model.message2.postValue(exception.message)
    }
}

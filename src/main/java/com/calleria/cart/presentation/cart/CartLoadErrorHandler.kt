/*
 * Coroutine exception handler for failed cart loads: it logs the error under the cart endpoint,
 * then posts true to the view model's loader flag.
 */
package com.calleria.cart.presentation.cart

import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartLoadErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.logCartError(
            Endpoints.CART,
            exception.message.orEmpty(),
        )

        // The loader is set to shown, not hidden, after the failure has been logged.
        model.showLoader.postValue(true)
    }
}

/*
 * Coroutine exception handler that sends failures of the banner request to the cart view model's
 * error log under the banner endpoint, and changes no screen state.
 */
package com.calleria.cart.presentation.cart

import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BannerErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is logged as an empty string.
        model.logCartError(
            Endpoints.BANNER,
            exception.message.orEmpty()
        )
    }
}

/*
 * Handles an uncaught coroutine failure during checkout loading: the allowed payment types become
 * a Failure, so the screen leaves Loading, and the error is tracked under CHECKOUT_LOADING.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CheckoutLoadingErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The UI gets the localized text; analytics gets the raw message.
        model._allowedPaymentTypes.value = Resource.Failure(exception.localizedMessage)
        model.sendCheckoutError(Endpoints.CHECKOUT_LOADING, exception.message)
    }
}

/*
 * Handles an uncaught coroutine failure while loading merchant details: the allowed payment types
 * become a Failure, so the screen leaves Loading, and the error is tracked under MERCHANT_DETAILS.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MerchantDetailsErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._allowedPaymentTypes.value = Resource.Failure(exception.localizedMessage)
        // Analytics receives the raw message, the UI the localized one.
        model.sendCheckoutError(Endpoints.MERCHANT_DETAILS, exception.message)
    }
}

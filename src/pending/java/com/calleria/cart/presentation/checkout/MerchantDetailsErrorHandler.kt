package com.calleria.cart.presentation.checkout

import app.result2.Result2
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MerchantDetailsErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // This writes the same state as the checkout-loading handler, so the screen sees one kind
        // of payment-types failure.
        model.allowedPaymentTypesState.value = Result2.Failure(exception.localizedMessage)
        model.trackCheckoutError(Endpoints.MERCHANT_DETAILS, exception.message)
    }
}

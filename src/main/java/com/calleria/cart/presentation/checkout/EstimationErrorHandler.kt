package com.calleria.cart.presentation.checkout

import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EstimationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only tracks the failure, so every state set to Loading earlier stays Loading.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model.sendCheckoutError(Endpoints.CHECKOUT_LOADING, throwable.message)
    }
}

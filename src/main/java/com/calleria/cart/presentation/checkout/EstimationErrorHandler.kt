/*
 * Handles an uncaught failure of the cart estimation by failing both the checkout result and the
 * allowed payment types, and tracks it under CHECKOUT_LOADING.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class EstimationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Publishes the failure on the checkout result and the payment types, so neither stays
     * Loading, then tracks it.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // postValue hands the update to the main thread, so this works on any handler thread; both
        // states get the raw message, not the localized one.
        model.getCheckoutResult().postValue(Resource.Failure(throwable.message))
        model._allowedPaymentTypes.postValue(Resource.Failure(throwable.message))
        model.sendCheckoutError(Endpoints.CHECKOUT_LOADING, throwable.message)
    }
}

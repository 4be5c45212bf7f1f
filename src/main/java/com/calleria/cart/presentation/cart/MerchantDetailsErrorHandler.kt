/*
 * Coroutine exception handler for merchant details failures: it first puts the page into an error
 * state, then logs the error under the merchant details endpoint.
 */
package com.calleria.cart.presentation.cart

import com.albevo.analytics.constants.AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MerchantDetailsErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // The page shows localizedMessage while the log gets message, and either one becomes an
        // empty string if it is null.
        model.pageStatus.postValue(
            PageStatus.Error(
                exception.localizedMessage.orEmpty(),
            )
        )

        model.logCartError(
            Endpoints.MERCHANT_DETAILS,
            exception.message.orEmpty()
        )
    }
}

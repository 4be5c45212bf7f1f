/*
 * Handles uncaught coroutine failures for one CheckoutViewModel, reading and writing its state
 * directly; install it in the card payment coroutine's context.
 */
package com.calleria.cart.presentation.checkout

import app.response.ErrorBody
import app.result2.Result2
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for card payments in [CheckoutViewModel].
 * Reports the error body of an [HttpException], tracks the error and deletes the order.
 * */
class HttpErrorHandler(key: CoroutineExceptionHandler.Key,
                       private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is HttpException) {
            val errorBody: ErrorBody
            // Only when the response and its error body exist does cardPaymentResult receive a
            // Failure carrying errorBody.result.message.
            exception.response()?.errorBody()?.string()?.let {
                errorBody = model.gson.m(it, ErrorBody::class.java)
                model.cardPaymentResult.p(Result2.Failure(errorBody.result.message))
            }
        }
        // Runs for every exception, HTTP or not, so tracking and deleting the order for
        // activeOrderId and tipIndex always follow.
        model.trackCheckoutError(Endpoints.CREDIT_CARD_PAY, exception.message)
        model.deleteOrderOf(model.activeOrderId, model.tipIndex)
    }
}

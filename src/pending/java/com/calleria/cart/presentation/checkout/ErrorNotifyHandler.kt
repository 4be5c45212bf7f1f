package com.calleria.cart.presentation.checkout

import app.result2.Result2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorNotifyHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // Only the orders count gets the failure, with no tracking, so the other checkout states
        // keep their last values.
        model.ordersCountLive.value = Result2.Failure(throwable.localizedMessage)
    }
}

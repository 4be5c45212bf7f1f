/*
 * Handles an uncaught coroutine failure by setting the orders count state to a Failure with the
 * localized message; unlike the other checkout handlers here, it tracks nothing.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorNotifyHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model._ordersCountState.value = Resource.Failure(throwable.localizedMessage)
    }
}

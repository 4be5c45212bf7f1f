/*
 * Coroutine exception handler that replaces the checkout state flow with a failure carrying the
 * exception's localized message, which is null when the exception has none.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import com.calleria.utils.model.Resource as Result2

internal class ErrorMessageHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutValvabexViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.checkoutStateFlow.update { Result2.Failure(exception.localizedMessage) }
    }
}

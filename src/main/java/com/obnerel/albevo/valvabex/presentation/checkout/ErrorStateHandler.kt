/*
 * On an uncaught coroutine exception, sets the checkout state flow to a failure with the localized
 * message. It then replaces the wallet payment flow's value with Tagged.wrap applied to the
 * current value's inner value.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import com.calleria.utils.model.Resource as Result2
import app.result2.Tagged

class ErrorStateHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutValvabexViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.checkoutStateFlow.update { Result2.Failure(exception.localizedMessage) }
        model.walletPaymentStateFlow.update { Tagged.wrap(it.value) }
    }
}

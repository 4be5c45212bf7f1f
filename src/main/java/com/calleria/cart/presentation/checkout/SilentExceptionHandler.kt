package com.calleria.cart.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for [CheckoutViewModel] that ignores every exception.
 * */
class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Swallows every exception, so a failing checkout coroutine neither crashes nor reports
     * anything.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Intentionally left blank
    }
}

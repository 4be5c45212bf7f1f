package com.obnerel.albevo.valvabex.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * This exception handler resets the banner state value in case of an unexpected error
 * */
internal class ValvabexExceptionResetHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ValvabexViewModel,
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs for any uncaught exception, cancellation included, and only clears the checkout banner;
     * the exception itself is dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._checkoutBannerState.value = null
    }
}

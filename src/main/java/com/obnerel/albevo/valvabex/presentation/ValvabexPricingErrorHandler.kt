package com.obnerel.albevo.valvabex.presentation

import app.result2.Tagged
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * This exception handler resets the restricted zone banner value in case of an unexpected error
 * */
internal class ValvabexPricingErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ValvabexViewModel,
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Any uncaught exception, cancellation included, marks the restricted zone banner data as an
     * error carrying no value.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._restrictedZoneBannerState.value = Tagged.wrap(null)
    }
}

/*
 * Builds a coroutine exception handler that shows any exception's own localized message to the UI
 * as a ShowError event.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.ui.ResourceHolder
import com.albevo.feature_merchants_map.presentation.EvviNoEvent.ShowError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal inline fun EvviNoViewModel.messageErrorHandler(): CoroutineExceptionHandler {

    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A null localizedMessage sends no event at all, unlike errorHandler, which falls back
            // to a generic text.
            exception.localizedMessage?.let { event(ShowError(ResourceHolder.Str(it))) }
        }
    }
}

/*
 * Builds a coroutine exception handler for the view model that reports an uncaught failure to the
 * UI as one ShowError event. It is meant to be added to a coroutine's context, and the shown
 * handler neither rethrows nor logs.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.albevo.feature_merchants_map.MerchantsStrings
import com.albevo.feature_merchants_map.presentation.EvviNoEvent.ShowError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal inline fun EvviNoViewModel.errorHandler(): CoroutineExceptionHandler {

    // Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets this
    // object sit in a coroutine context.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Backend messages are shown as they are, anything else falls back to the generic error text
            val backendMessage = (exception as? BackendMessageException)?.localizedMessage?.let { ResourceHolder.Str(it) }
            // A BackendMessageException whose localizedMessage is null also falls back to
            // default_error, because the elvis covers a null message as well as other exception
            // types.
            event(ShowError(backendMessage ?: ResourceHolder.StrRes(MerchantsStrings.default_error)))
        }
    }
}

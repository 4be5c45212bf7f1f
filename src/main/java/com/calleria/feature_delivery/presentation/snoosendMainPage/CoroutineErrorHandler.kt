/*
 * A coroutine exception handler tied to one view model. When any coroutine fails with an uncaught
 * error, it sets noInternetConnection in the model's state flow.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

// Any uncaught coroutine error is shown as a lost connection.
class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val model: SnoosendMainPageViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Neither the exception nor the context is inspected, so every kind of failure produces
        // the same single flag change.
        model._state.update {
            model._state.value.copy(
                noInternetConnection = true
            )
        }
    }
}

package com.obnerel.albevo.valvabex.presentation.checkout

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import app.result2.Result2

class BackendErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: CheckoutValvabexViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Installed in a coroutine context, this runs for uncaught failures; any failure posts its
     * message as an order note first.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The note takes the full localized message even for non-backend errors.
        model.postOrderNote(exception.localizedMessage)
        // Only backend errors carry a message that is shown to the user
        model.orderState.update { Result2.Failure((exception as? BackendException)?.message) }
    }
}

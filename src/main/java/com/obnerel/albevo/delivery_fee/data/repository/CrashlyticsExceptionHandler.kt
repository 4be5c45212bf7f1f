/*
 * Reports uncaught coroutine failures to Firebase Crashlytics. The caller passes the standard
 * handler key, so this element fills the exception-handler slot of a scope's context.
 */
package com.obnerel.albevo.delivery_fee.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CrashlyticsExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Cancellation is normal coroutine shutdown, so it is never recorded.
        if (exception is CancellationException) return
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}

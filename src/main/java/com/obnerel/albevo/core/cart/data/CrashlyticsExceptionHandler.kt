/*
 * Reports uncaught coroutine failures to Firebase Crashlytics and registers as a context element
 * under whatever key the caller passes in.
 */
package com.obnerel.albevo.core.cart.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashlyticsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine control flow, so it is skipped rather than recorded as
        // a crash.
        if (exception !is CancellationException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}

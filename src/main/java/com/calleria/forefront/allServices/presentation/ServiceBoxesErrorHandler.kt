/*
 * Coroutine exception handler for the load in AllServicesViewModel: it publishes a Failure with
 * the exception's localized message to serviceBoxes, then records the exception to Crashlytics as
 * a non-fatal.
 */
package com.calleria.forefront.allServices.presentation

import app.result2.Result2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ServiceBoxesErrorHandler(
    private val model: AllServicesViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.serviceBoxes.value = Result2.Failure(exception.localizedMessage)
        // Wrapping keeps the original as the cause while giving load failures their own exception
        // type in reports.
        FirebaseCrashlytics.getInstance().recordException(AllServicesViewModel.KMMAllServicesLoadError(exception))
    }
}

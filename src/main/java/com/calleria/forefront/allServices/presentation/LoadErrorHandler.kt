/*
 * Coroutine exception handler for the section load in AllServicesViewModelV1: any exception
 * replaces the sections value with a Failure holding the exception's localized message, which may
 * be null.
 */
package com.calleria.forefront.allServices.presentation

import app.result2.Result2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadErrorHandler(
    private val model: AllServicesViewModelV1
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.serviceBoxes.value = Result2.Failure(exception.localizedMessage)
    }
}

/*
 * Coroutine exception handler that only passes each uncaught exception to ErrorLogger.d, leaving
 * loaders and page status untouched.
 */
package com.calleria.cart.presentation.cart

import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
  AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    ErrorLogger.d(exception)
  }

}

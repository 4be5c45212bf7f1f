/*
 * Coroutine exception handler that turns any uncaught failure into a PageStatus.Error posted to
 * the view model's pageStatus.
 */
package com.calleria.cart.presentation.cart

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorStateHandler(
  key: CoroutineExceptionHandler.Key,
  val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // A null exception message becomes an empty string.
    val event = PageStatus.Error(exception.message.orEmpty())
    model.pageStatus.postValue(event)
  }
}

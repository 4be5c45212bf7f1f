/*
 * Maps an uncaught coroutine exception to a Failure on the holder's top navigation state that
 * carries the exception's message.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TopNavigationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Assigned through value directly, and a null message is passed through unchanged.
    holder.topNavigationState.value = Failure(exception.localizedMessage)
  }
}

/*
 * Maps an uncaught coroutine exception to a Failure on the holder's super app navigation state,
 * carrying the exception's message.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SuperAppNavigationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // localizedMessage is nullable, so the Failure may carry null.
    holder.superAppNavigationState.value = Failure(exception.localizedMessage)
  }
}

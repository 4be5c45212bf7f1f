/*
 * Maps an uncaught coroutine exception to an empty Failure posted to the holder's homepage state.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Added to a context, it replaces any earlier exception handler there, since both share one key.
 */
class HomepageStateErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    holder.homepageState.postValue(Failure())
  }
}

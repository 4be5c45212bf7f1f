/*
 * Maps an uncaught coroutine exception to an empty Failure on the holder's order history.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OrderHistoryErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * Runs only for exceptions that reach the handler uncaught, such as from launch; async keeps its
   * exception for whoever awaits it.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    holder.orderHistory.postValue(Failure())
  }
}

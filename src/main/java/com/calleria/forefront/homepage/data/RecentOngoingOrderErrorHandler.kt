/*
 * Maps an uncaught coroutine exception to an empty Failure in the holder's recent ongoing order
 * state.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RecentOngoingOrderErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Assigns value directly instead of posting it, unlike the handlers that use postValue.
    holder.recentOngoingOrderState.value = Failure()
  }
}

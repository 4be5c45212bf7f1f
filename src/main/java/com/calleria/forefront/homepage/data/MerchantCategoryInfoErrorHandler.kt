/*
 * Maps an uncaught coroutine exception to an empty Failure on the holder's merchant category info.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MerchantCategoryInfoErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // The exception's type and message are not kept, so observers only learn that loading failed.
    holder.merchantCategoryInfo.postValue(Failure())
  }
}

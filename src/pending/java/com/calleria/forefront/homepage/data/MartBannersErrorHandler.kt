/*
 * Maps an uncaught coroutine exception to an empty Failure posted to the holder's mart banners.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MartBannersErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // The exception is dropped, so the cause of the failure is not recorded here.
    holder.martBanners.postValue(Failure())
  }
}

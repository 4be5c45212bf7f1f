/*
 * Catches uncaught exceptions from coroutines whose context holds this element and posts an empty
 * Failure to the holder's banners, so the exception itself is discarded.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BannersErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    holder.banners.postValue(Failure())
  }
}

/*
 * Maps an uncaught coroutine exception to an empty Failure on the holder's favorite brands.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter's type admits only the companion key, so this element takes the context's
 * exception handler slot.
 */
class FavoriteBrandsErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    holder.favoriteBrands.postValue(Failure())
  }
}

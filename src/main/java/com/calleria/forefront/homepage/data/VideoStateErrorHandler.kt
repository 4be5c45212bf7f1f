/*
 * Maps an uncaught coroutine exception to an empty Failure in the holder's video state, replacing
 * whatever value it held before.
 */
package com.calleria.forefront.homepage.data

import app.result2.Result2.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VideoStateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        holder.videoState.value = Failure()
    }
}

/*
 * Coroutine exception handler that builds one message from the uncaught exception and its
 * suppressed exceptions, posts it to the holder's textLiveData and writes it to ErrorLogger.
 */
package com.calleria.forefront.homepage.data

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoggingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // contentToString renders the suppressed array, for example "[]" when there are none.
        val errorString = "CoroutineExceptionHandler got $exception with suppressed ${exception.suppressed.contentToString()}"
        holder.textLiveData.postValue(errorString)
        ErrorLogger.log(errorString)
    }
}

/*
 * Coroutine exception handler that ignores the exception's details and posts a Failure result to
 * both wallet streams of the shared HomepageDataHolder.
 */
package com.calleria.forefront.homepage.data

import kotlinx.coroutines.CoroutineExceptionHandler
import app.result2.Result2 as Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorStateHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: HomepageDataHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue lets this run from whatever thread the failing coroutine used.
        holder.walletSummary.postValue(Result.Failure())
        holder.walletItems.postValue(Result.Failure())
    }
}

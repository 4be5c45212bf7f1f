/*
 * Handles uncaught coroutine exceptions by passing each one to the manager's scope-error logging,
 * with no other recovery.
 */
package com.albevo.featuretoggle

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter's only value is the CoroutineExceptionHandler.Key object, so contexts treat
 * this element as their exception handler.
 */
internal class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val featureManager: RealFeatureManager,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        featureManager.logCoroutineScopeError(exception)
    }
}

package com.albevo.featuretoggle

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Является [CoroutineExceptionHandler], который пробрасывает ошибки для логирования.
 * В случае возникновения ошибок выставляется флаг завершения загрузки конфигов.
 */
internal class ResetExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val featureManager: RealFeatureManager
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Used where a failure must still end config loading.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        featureManager.logCoroutineScopeError(exception)
        // Without marking configs loaded here, code waiting for loading to finish would wait
        // forever after an error.
        featureManager.markConfigsLoaded()
    }
}

/*
 * Runs start-up loads in a background coroutine scope. initAppData fires the global settings load
 * without waiting for it. loadRemoteConfigWithTimeout waits at most 3 seconds for a feature
 * refresh. The scope's SupervisorJob keeps one failed load from cancelling the others, and its
 * handler sends uncaught errors to Crashlytics.
 */
package com.calleria.albevo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuretoggle.FeatureManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import app.marketplace.MarketplaceRepository

class AppInitializer(
    private val featureManager: FeatureManager,
    private val marketplaceRepository: MarketplaceRepository,
) {
    /**
     * Dispatchers.IO keeps the loads off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + ExceptionLogger {
        FirebaseCrashlytics.getInstance().recordException(it)
    })

    /**
     * Returns as soon as the settings load is launched; the caller never waits for the settings
     * to be loaded.
     */
    suspend fun initAppData() {
        scope.launch {
            marketplaceRepository.loadGlobalSettings()
        }
    }

    /**
     * Neither job is cancelled when select resumes. If the refresh takes 5 s, this returns at 3 s
     * and the refresh still finishes at 5 s in the background.
     */
    suspend fun loadRemoteConfigWithTimeout() {
        val awaitConfigs = scope.launch {
            featureManager.refresh()
        }
        val timeoutSource = scope.launch {
            delay(3000L)
        }

        // Resumes as soon as either the configs are loaded or the timeout has elapsed
        select<Unit> {
            awaitConfigs.onJoin {}
            timeoutSource.onJoin {}
        }
    }

    private class ExceptionLogger(private val onError: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // On the JVM, kotlinx's CancellationException is this class, so normal coroutine
            // cancellation is not reported.
            if (exception !is CancellationException) onError(exception)
        }
    }
}

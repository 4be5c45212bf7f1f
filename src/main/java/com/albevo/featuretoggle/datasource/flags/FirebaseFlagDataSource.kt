/*
 * Supplies feature flags from Firebase Remote Config as a REMOTE source. Construction applies the
 * fetch-interval and timeout settings to the given config. Each getFlags call first suspends in
 * awaitFetch until fetchAndActivate finishes, then converts every activated key's string value
 * through FeatureFlagParser. The completion listener runs on callbackExecutor and reports fetch
 * duration and success to analytics. It then resumes or fails the waiting coroutine, so a failed
 * fetch surfaces as an exception from getFlags.
 */
package com.albevo.featuretoggle.datasource.flags

import android.os.SystemClock
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import analytics.events4.RemoteConfigLoadedEvent
import app.featureflags2.FlagRegistry
import converter.JsonConverter
import featureflags2.FeatureFlagParser
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Firebase Remote Config data source.
 *
 * Fetches and activates before returning values.
 *
 * @param minimumFetchIntervalSeconds minimum fetch interval in seconds
 * @param fetchTimeoutSeconds timeout for fetch
 * @param remoteConfig Firebase Remote Config singleton to use
 * @param callbackExecutor executor for fetch-completion listeners. Defaults to the main thread.
 * @param key Key of this source. Defaults to "FirebaseFlagDataSource".
 */
class FirebaseFlagDataSource(
    private val minimumFetchIntervalSeconds: Long = 600L,
    private val fetchTimeoutSeconds: Long = 10L,
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig,
    private val callbackExecutor: Executor = TaskExecutors.MAIN_THREAD,
    override val key: String = "FirebaseFlagDataSource",
    private val analyticsSender: AnalyticsSender
) : FlagDataSource {

    companion object {}

    /**
     * Runs once per instance, so the settings apply to whatever remoteConfig was passed in, which
     * by default is the app-wide Firebase singleton.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                this.minimumFetchIntervalInSeconds = minimumFetchIntervalSeconds
                this.fetchTimeoutInSeconds = fetchTimeoutSeconds
            }
        )
    }

    override val sourceType: FeatureFlagsSourceType = FeatureFlagsSourceType.REMOTE

    override suspend fun getFlags(
        registry: FlagRegistry,
        converter: JsonConverter,
        logger: Logger
    ): Map<String, Any?> {
        // Must finish before reading all, otherwise the map would hold only previously activated
        // or default values; a fetch failure throws here and no flags are returned.
        awaitFetch()
        // Each value is read as a string and parsed against the registry; entries for which the
        // parser returns null are dropped, and toMap keeps the last pair for any repeated key.
        return remoteConfig.all.mapNotNull { (flagKey, value) ->
            FeatureFlagParser.convertStringFlag(
                converter = converter,
                flagKey = flagKey,
                flagValue = value.asString(),
                sourceKey = key,
                registry = registry,
                logger = logger
            )
        }.toMap()
    }

    /**
     * Suspends until fetchAndActivate completes. The completion listener runs on
     * [callbackExecutor].
     */
    private suspend fun awaitFetch(): Unit = suspendCancellableCoroutine { cont ->
        val startTime = SystemClock.elapsedRealtime()
        // The start time is taken before the request, so the measured duration covers the whole
        // fetch and activation.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(callbackExecutor, CompletionListener(startTime, this, cont))
    }

    /**
     * Reports the fetch duration and resumes [cont] with the fetch result.
     */
    private class CompletionListener(
        private val startTime: Long,
        private val source: FirebaseFlagDataSource,
        private val cont: CancellableContinuation<Unit>,
    ) : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            // elapsedRealtime is monotonic, so wall-clock changes during the fetch do not distort
            // the difference.
            val durationMs = SystemClock.elapsedRealtime() - startTime
            // Strict bound: 2999 ms counts as fast and 3000 ms does not; this result is reported
            // as loadedOnSplashScreen.
            val isFast = durationMs < 3000 // < 3 seconds
            val event = RemoteConfigLoadedEvent(
                loadTimeMs = durationMs,
                loadedOnSplashScreen = isFast,
                loadSuccessful = task.isSuccessful
            )
            // The event is sent for both successful and failed fetches, always before the
            // coroutine is resumed.
            source.analyticsSender.trackEvent(event)

            if (task.isSuccessful) {
                cont.resume(Unit)
            } else {
                // The fallback makes sure the waiting caller always receives a throwable, even
                // when the task carries none.
                cont.resumeWithException(task.exception ?: IllegalStateException("Task unsuccessful without error"))
            }
        }
    }
}

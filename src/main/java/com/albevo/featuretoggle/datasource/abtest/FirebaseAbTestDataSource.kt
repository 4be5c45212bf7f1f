/*
 * Supplies A/B test values from Firebase Remote Config. Construction applies the fetch interval
 * and timeout settings. Each getAbTests call first suspends until a fetch-and-activate completes.
 * It then parses every Remote Config entry as a string into a key-value pair and drops entries the
 * parser rejects. A failed fetch is not caught here, so its exception reaches the caller.
 */
package com.albevo.featuretoggle.datasource.abtest

import app.abtest.AbTestParser
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import app.featureflags2.AbTestRegistry
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseAbTestDataSource(
    private val minimumFetchIntervalSeconds: Long = 600L,
    private val fetchTimeoutSeconds: Long = 10L,
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig,
    private val callbackExecutor: Executor = TaskExecutors.MAIN_THREAD,
    override val key: String = "FirebaseAbTestDataSource"
) : AbTestDataSource {

    private companion object {
        //Ab Test Source Type
        private val sourceType = AbTestSourceType.REMOTE
    }

    /**
     * These settings are applied once per instance. Within minimumFetchIntervalSeconds of the last
     * fetch, Firebase serves cached values instead of going to the network.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = minimumFetchIntervalSeconds
                fetchTimeoutInSeconds = fetchTimeoutSeconds
            })
    }

    /**
     * Turns the Firebase Task into a suspend call. The completion listener runs on
     * callbackExecutor, which is the main thread by default.
     */
    private suspend fun fetchRemoteConfig() = suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(callbackExecutor) { task ->
                if (task.isSuccessful) {
                    cancellableContinuation.resume(Unit)
                } else {
                    // A failed task can report a null exception, so the fallback still gives the
                    // caller an exception to throw.
                    val exception = task.exception ?: IllegalStateException("Task unsuccessful without error")
                    cancellableContinuation.resumeWithException(exception)
                }
            }
    }

    override fun getSourceType(): AbTestSourceType = sourceType
    override suspend fun getAbTests(registry: AbTestRegistry, converter: JsonConverter, logger: Logger): Map<String, Any?> {
        fetchRemoteConfig()
        // all holds every key known to Remote Config. Keys for which parseStringAbTest returns
        // null are left out of the result.
        val remoteAbTests = remoteConfig.all.mapNotNull { (key, remoteValue) ->
            val rawValue = remoteValue.asString() // String value from Firebase
            AbTestParser.parseStringAbTest(converter, key, rawValue, this.key, registry, logger)
        }.toMap()
        return remoteAbTests
    }


}

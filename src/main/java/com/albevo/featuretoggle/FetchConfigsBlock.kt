/*
 * Fetches flags and ab tests concurrently from the REMOTE and DEBUG sources for a
 * RealFeatureManager. Non-empty successful flag results are persisted and sent to the save
 * channel, and every flag result goes to the log channel.
 */
package com.albevo.featuretoggle

import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import config.ConfigSuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun RealFeatureManager.fetchConfigsBlock() {
    try {
        // Inside coroutineScope, a failure in either async cancels the other and rethrows here,
        // where it is logged instead of propagating.
        coroutineScope {
            val flags = async {
                val flags = getFlags(FeatureFlagsSourceType.REMOTE, FeatureFlagsSourceType.DEBUG)
                if (flags is ConfigSuccess && flags.flags.isNotEmpty()) {
                    flagsStorage.putFlags(flags.flags, true)
                    flagsSaveChannel.send(flags.flags)
                }
                logEventsChannel.send(flags)
            }
            val abTests = async { fetchAbTestsFromRemoteDataSourcesDeferred(this@fetchConfigsBlock) }
            flags.await()
            abTests.await()
        }
    } catch (e: Exception) {
        logCoroutineScopeError(e)
    }
}

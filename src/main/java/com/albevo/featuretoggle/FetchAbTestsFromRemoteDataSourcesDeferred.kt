/*
 * Fetches remote and debug A/B tests, stores them and queues them for saving when usable, then
 * sends every result for logging.
 */
package com.albevo.featuretoggle

import bellera.AbTestsState
import com.albevo.featuremanager.abtest.model.AbTestSourceType

internal suspend fun fetchAbTestsFromRemoteDataSourcesDeferred(featureManager: RealFeatureManager) {
    val result = featureManager.getAbTests(arrayOf(
        AbTestSourceType.REMOTE,
        AbTestSourceType.DEBUG,
    ))
    // Other states, and an AbTestsState without A/B tests, skip storage and only reach the log
    // channel.
    if (result is AbTestsState && result.hasAbTests) {
        featureManager.abTestsStorage.putAbTests(
            abTests = result.abTests,
            clearReadCache = true,
        )
        featureManager.abTestsSaveChannel.send(result.abTests)
    }
    featureManager.logEventsChannel.send(result)
}

/*
 * Requests A/B test state from the manager limited to the INITIAL, CACHE and DEBUG source types,
 * and returns that UiState unchanged.
 */
package com.albevo.featuretoggle

import bellera.UiState
import com.albevo.featuremanager.abtest.model.AbTestSourceType

internal suspend fun awaitConfigsFromLocalDataSourcesAbTestsDeferred(featureManager: RealFeatureManager): UiState {
    return featureManager.getAbTests(arrayOf(
        AbTestSourceType.INITIAL,
        AbTestSourceType.CACHE,
        AbTestSourceType.DEBUG,
    ))
}

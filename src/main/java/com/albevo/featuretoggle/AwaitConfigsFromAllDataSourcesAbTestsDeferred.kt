/*
 * Requests A/B test state from the manager, passing an empty source-type array.
 */
package com.albevo.featuretoggle

import bellera.UiState

internal suspend fun awaitConfigsFromAllDataSourcesAbTestsDeferred(featureManager: RealFeatureManager): UiState {

    return featureManager.getAbTests(arrayOf())
}

/*
 * Suspends while the given FeatureManager returns the current DealsAndMapState feature flag.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags3.DealsAndMapState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadDealsAndMapState(
    featureManager: FeatureManager,
): DealsAndMapState {

    return featureManager.getFeature(DealsAndMapState::class.java)
}

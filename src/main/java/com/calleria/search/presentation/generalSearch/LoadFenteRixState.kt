/*
 * Suspends while the given FeatureManager returns the current FenteRixState feature flag.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags3.FenteRixState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadFenteRixState(
    featureManager: FeatureManager,
): FenteRixState {

    return featureManager.getFeature(FenteRixState::class.java)
}

/*
 * Suspends while the given FeatureManager returns the current HorizontalOrderAgainFlagState
 * feature flag, unchanged.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags4.HorizontalOrderAgainFlagState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadHorizontalOrderAgainState(
    featureManager: FeatureManager
): HorizontalOrderAgainFlagState {

    return featureManager.getFeature(HorizontalOrderAgainFlagState::class.java)
}

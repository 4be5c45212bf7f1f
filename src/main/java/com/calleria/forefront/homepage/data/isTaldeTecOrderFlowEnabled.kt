package com.calleria.forefront.homepage.data

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager

/**
 * Suspends while the feature manager resolves the TaldeTecOrderFlowState flag, then returns its
 * isEnabled.
 */
suspend fun isTaldeTecOrderFlowEnabled(featureManager: FeatureManager): Boolean {
    return featureManager.getFeature(TaldeTecOrderFlowState::class.java).isEnabled
}

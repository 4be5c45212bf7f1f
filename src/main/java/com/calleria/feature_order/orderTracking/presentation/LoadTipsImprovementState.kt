/*
 * Resolves the tips-improvement feature keyed by its class object; suspend, so callable only from
 * coroutines.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.TipsImprovementState

suspend fun loadTipsImprovementState(featureManager: FeatureManager): TipsImprovementState {
    return featureManager.getFeature(TipsImprovementState::class.java)
}

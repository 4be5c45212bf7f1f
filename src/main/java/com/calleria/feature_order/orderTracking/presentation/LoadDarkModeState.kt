/*
 * Suspends while the feature manager resolves the dark-mode feature by its class.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.DarkModeState

suspend fun loadDarkModeState(featureManager: FeatureManager): DarkModeState {
    return featureManager.getFeature(DarkModeState::class.java)
}

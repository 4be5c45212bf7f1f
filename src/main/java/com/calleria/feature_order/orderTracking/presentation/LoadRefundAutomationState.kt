/*
 * Looks up the refund-automation feature by its class through the feature manager; internal, so
 * visible only within the module.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.RefundAutomationState

internal suspend fun loadRefundAutomationState(featureManager: FeatureManager): RefundAutomationState {
    return featureManager.getFeature(RefundAutomationState::class.java)
}

/*
 * Suspending check of whether the GroupOrderState feature flag is enabled.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.GroupOrderState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isGroupOrderEnabled(): Boolean {
    return getFeature(GroupOrderState::class.java).isEnabled()
}

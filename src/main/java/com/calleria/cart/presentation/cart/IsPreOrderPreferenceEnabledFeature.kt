/*
 * Suspends to fetch PreOrderPreferenceFlagState and returns its isEnabled() result, not the state
 * object.
 */
package com.calleria.cart.presentation.cart

import app.featureflags4.PreOrderPreferenceFlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun isPreOrderPreferenceEnabledFeature(featureManager: FeatureManager) = featureManager.getFeature(
    PreOrderPreferenceFlagState::class.java
).isEnabled()

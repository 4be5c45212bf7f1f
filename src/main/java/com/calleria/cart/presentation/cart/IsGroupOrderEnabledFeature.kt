/*
 * Suspends to fetch GroupOrderState from the feature manager and returns its isEnabled() result.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.GroupOrderState
import com.albevo.featuretoggle.FeatureManager

suspend fun isGroupOrderEnabledFeature(featureManager: FeatureManager) = featureManager.getFeature(
    GroupOrderState::class.java
).isEnabled()

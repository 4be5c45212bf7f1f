/*
 * Suspends to fetch the GroupOrderState feature from the manager and returns its isEnabled()
 * result.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.GroupOrderState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isGroupOrderEnabled() = getFeature(GroupOrderState::class.java).isEnabled()

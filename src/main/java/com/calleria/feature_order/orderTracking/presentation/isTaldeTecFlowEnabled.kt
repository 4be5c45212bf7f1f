/*
 * Reads TaldeTecOrderFlowState through the suspending getFeature and returns that feature's
 * isEnabled value.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun FeatureManager.isTaldeTecFlowEnabled() = getFeature(TaldeTecOrderFlowState::class.java).isEnabled

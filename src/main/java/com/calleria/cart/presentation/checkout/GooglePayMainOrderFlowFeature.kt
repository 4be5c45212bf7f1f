/*
 * Suspending FeatureManager extension that reads the GooglePayMainOrderFlowState feature by its
 * class and returns it unchanged.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.GooglePayMainOrderFlowState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.getGooglePayMainOrderFlowState(): GooglePayMainOrderFlowState {
    return getFeature(GooglePayMainOrderFlowState::class.java)
}

package com.calleria.cart.presentation.cart

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager

/**
 * Returns the full TaldeTecOrderFlowState object rather than only its enabled flag.
 */
suspend fun isTaldeTecOrderFlowEnabledFeature(featureManager: FeatureManager) = featureManager.getFeature(
    TaldeTecOrderFlowState::class.java
)

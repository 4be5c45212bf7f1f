/*
 * Suspends to fetch the TaldeTecOrderFlowState flag from the feature manager and returns it
 * unchanged.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager

suspend fun fetchTaldeTecCarData(featureManager: FeatureManager): TaldeTecOrderFlowState =
    featureManager.getFeature(TaldeTecOrderFlowState::class.java)

/*
 * Suspends to fetch the tips improvement flag state from the feature manager, unchanged.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.TipsImprovementState
import com.albevo.featuretoggle.FeatureManager

suspend fun fetchTipsImprovement(featureManager: FeatureManager): TipsImprovementState =
    featureManager.getFeature(TipsImprovementState::class.java)

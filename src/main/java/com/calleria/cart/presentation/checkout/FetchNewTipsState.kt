/*
 * Suspending lookup of the feature imported under the NewTipsState alias.
 */
package com.calleria.cart.presentation.checkout

import app.featureflags3.TipsImprovementState as NewTipsState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.fetchNewTipsState(): NewTipsState {
    return getFeature(NewTipsState::class.java)
}

/*
 * Looks up the TaldeTecOrderFlowState feature and returns its enabled flag. A lookup result that
 * is not a FeatureState throws ClassCastException.
 */
package com.calleria.merchantPage.presentation.page

import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager
import featurestate.FeatureState

internal suspend inline fun isTaldeTecOrderFlowEnabled(featureManager: FeatureManager): Boolean {
    val feature = featureManager.getFeature(TaldeTecOrderFlowState::class.java)
    return (feature as FeatureState).isEnabled
}

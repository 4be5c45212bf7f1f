/*
 * Looks up the CalraRaFeePanelState feature and returns its enabled flag. A lookup result that is
 * not a FeatureState throws ClassCastException.
 */
package com.calleria.merchantPage.presentation.page

import app.featureflags3.CalraRaFeePanelState
import com.albevo.featuretoggle.FeatureManager
import featurestate.FeatureState

internal suspend inline fun isCalraRaFeePanelEnabled(featureManager: FeatureManager): Boolean {
    val feature = featureManager.getFeature(CalraRaFeePanelState::class.java)
    return (feature as FeatureState).isEnabled
}

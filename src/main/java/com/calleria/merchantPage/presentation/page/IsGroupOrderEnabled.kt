/*
 * Looks up the GroupOrderState feature and returns its enabled flag. A lookup result that is not a
 * FeatureState throws ClassCastException.
 */
package com.calleria.merchantPage.presentation.page

import app.featureflags3.GroupOrderState
import com.albevo.featuretoggle.FeatureManager
import featurestate.FeatureState

internal suspend inline fun isGroupOrderEnabled(featureManager: FeatureManager): Boolean {
    val feature = featureManager.getFeature(GroupOrderState::class.java)
    return (feature as FeatureState).isEnabled
}

/*
 * Reports from a coroutine whether the TaldeTecMapState feature flag is enabled.
 */
package com.albevo.feature_merchants_map.presentation

import app.featureflags3.TaldeTecMapState
import com.albevo.featuretoggle.FeatureManager
import flags.FeatureState

internal suspend inline fun FeatureManager.isTaldeTecMapEnabled(): Boolean {
    // The cast throws ClassCastException if getFeature returns something other than a
    // FeatureState.
    return (getFeature(TaldeTecMapState::class.java) as FeatureState).isEnabled()
}

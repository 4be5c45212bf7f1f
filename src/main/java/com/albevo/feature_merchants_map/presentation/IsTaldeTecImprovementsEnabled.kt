/*
 * Reports from a coroutine whether the TaldeTecImprovementsState feature flag is enabled.
 */
package com.albevo.feature_merchants_map.presentation

import app.featureflags3.TaldeTecImprovementsState
import com.albevo.featuretoggle.FeatureManager
import flags.FeatureState

internal suspend inline fun FeatureManager.isTaldeTecImprovementsEnabled(): Boolean {
    // The cast throws ClassCastException if getFeature returns something other than a
    // FeatureState.
    return (getFeature(TaldeTecImprovementsState::class.java) as FeatureState).isEnabled()
}

/*
 * Holds the achievements enabled value and exposes it through FeatureState.
 */
package com.albevo.feature.charizard

import featurestate.FeatureState

class AchievementsState(private val enabled: Boolean) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}

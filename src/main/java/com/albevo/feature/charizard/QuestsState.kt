/*
 * Exposes the quests enabled value through FeatureState's isEnabled.
 */
package com.albevo.feature.charizard

import featurestate.FeatureState

class QuestsState(private val enabled: Boolean) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}

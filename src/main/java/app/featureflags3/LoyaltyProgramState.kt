/*
 * Holds whether the loyalty program is on, reported through isEnabled.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class LoyaltyProgramState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled(): Boolean {
        return enabled
    }
}

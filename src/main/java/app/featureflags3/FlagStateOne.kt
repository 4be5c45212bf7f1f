/*
 * Feature state whose isEnabled returns the boolean given at construction.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class FlagStateOne(private val enabled: Boolean): FeatureState {
    override fun isEnabled(): Boolean {
        return enabled
    }
}

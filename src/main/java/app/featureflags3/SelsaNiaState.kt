/*
 * Holds the SelsaNia switch and reports it through isEnabled.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class SelsaNiaState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled(): Boolean {
        return enabled
    }
}

/*
 * Holds one Boolean and returns it from FeatureState.isEnabled unchanged.
 */
package app.featureflags3

import app.features.FeatureState

class ValvabexPricingV2State(private val enabled: Boolean) : FeatureState {
    override fun isEnabled() = enabled

}

/*
 * Holds whether the price range filter is on, exposed by isEnabled.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class PriceRangeFilterState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled(): Boolean {
        return enabled
    }
}

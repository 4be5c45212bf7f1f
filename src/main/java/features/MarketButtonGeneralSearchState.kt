package features

import app.featureflags.state.FeatureState

/**
 * Market button in general search feature state.
 */
class MarketButtonGeneralSearchState(private val isEnabled: Boolean) : FeatureState {

    /**
     * Returns the constructor value unchanged.
     */
    override fun isEnabled(): Boolean {
        return isEnabled
    }
}

package features

import app.featureflags.state.FeatureState

/**
 * Represents the marketplace homepage new tabs state.
 *
 * @param isEnabled Indicates whether new tabs are enabled.
 */
class MarketplaceHomepageNewTabsState(private val isEnabled: Boolean) : FeatureState {

    /**
     * Returns the constructor value unchanged.
     */
    override fun isEnabled(): Boolean {
        return isEnabled
    }
}

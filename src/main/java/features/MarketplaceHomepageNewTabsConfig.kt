/*
 * Follows the same pattern as the other configs without an A/B test: flag returns a flag object
 * built from constant arguments. createFeatureFromFlag copies only that flag's isEnabled into
 * MarketplaceHomepageNewTabsState.
 */
package features

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.apollo.MarketplaceHomepageNewTabsFeatureFlag

/**
 * Creates [MarketplaceHomepageNewTabsState] from its feature flag.
 */
class MarketplaceHomepageNewTabsConfig :
    FeatureCreatorWithoutAbTest<
        MarketplaceHomepageNewTabsState,
        MarketplaceHomepageNewTabsFeatureFlag
    >() {

    // This is recomputed on every access, so callers never share one flag instance.
    override val flag: MarketplaceHomepageNewTabsFeatureFlag get() {
        return MarketplaceHomepageNewTabsFeatureFlag(
            false,
            "0.0.0"
        )
    }

    override fun createFeatureFromFlag(
        flag: MarketplaceHomepageNewTabsFeatureFlag
    ): MarketplaceHomepageNewTabsState {
        return MarketplaceHomepageNewTabsState(isEnabled = flag.isEnabled)
    }
}

/*
 * Converts the home page search flag into its state by handing isEnabled over as the state's flag.
 * Each read of the flag getter yields a new instance, disabled, with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MarketplaceHomePagePBSearchFeatureFlag

class MarketplaceHomePagePBSearchFeatureFlagMapper: FeatureCreatorWithoutAbTest<MarketplaceHomePagePBSearchState, MarketplaceHomePagePBSearchFeatureFlag>() {
    override val flag: MarketplaceHomePagePBSearchFeatureFlag
        get() = MarketplaceHomePagePBSearchFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: MarketplaceHomePagePBSearchFeatureFlag): MarketplaceHomePagePBSearchState {
        return MarketplaceHomePagePBSearchState(flag = flag.isEnabled)
    }
}

package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MarketplaceComplexProductChangeBasedFeatureFlag

/**
 * The fixed flag is off with iOS version "0.0.0"; the mapping copies only isEnabled into the
 * state.
 */
class MarketplaceComplexProductChangeFeatureFlagMapper: FeatureCreatorWithoutAbTest<MarketplaceComplexProductChangeBasedState, MarketplaceComplexProductChangeBasedFeatureFlag>() {
    override val flag: MarketplaceComplexProductChangeBasedFeatureFlag
        get() = MarketplaceComplexProductChangeBasedFeatureFlag(isEnabled = false, enabledIOS = "0.0.0")

    override fun createFeatureFromFlag(flag: MarketplaceComplexProductChangeBasedFeatureFlag): MarketplaceComplexProductChangeBasedState {
        return MarketplaceComplexProductChangeBasedState(isEnabled = flag.isEnabled)
    }
}

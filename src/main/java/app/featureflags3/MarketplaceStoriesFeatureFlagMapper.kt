/*
 * Maps the stories flag to its state, passing isEnabled as flag. The flag getter builds a new
 * disabled instance with minimum version 0.0.0 on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MarketplaceStoriesFeatureFlag

class MarketplaceStoriesFeatureFlagMapper: FeatureCreatorWithoutAbTest<MarketplaceStoriesState, MarketplaceStoriesFeatureFlag>() {
    override val flag: MarketplaceStoriesFeatureFlag
        get() = MarketplaceStoriesFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: MarketplaceStoriesFeatureFlag): MarketplaceStoriesState {
        return MarketplaceStoriesState(flag = flag.isEnabled)
    }
}

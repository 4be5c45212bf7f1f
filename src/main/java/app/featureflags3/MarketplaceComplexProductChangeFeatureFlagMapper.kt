/*
 * Maps the complex product change flag to its state by passing isEnabled under the same name, and
 * nothing else is carried over. The flag getter returns a fresh instance on every read, disabled
 * with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MarketplaceComplexProductChangeBasedFeatureFlag

class MarketplaceComplexProductChangeFeatureFlagMapper: FeatureCreatorWithoutAbTest<MarketplaceComplexProductChangeState, MarketplaceComplexProductChangeBasedFeatureFlag>() {
    override val flag: MarketplaceComplexProductChangeBasedFeatureFlag
        get() = MarketplaceComplexProductChangeBasedFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: MarketplaceComplexProductChangeBasedFeatureFlag): MarketplaceComplexProductChangeState {
        return MarketplaceComplexProductChangeState(isEnabled = flag.isEnabled)
    }
}

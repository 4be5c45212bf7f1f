/*
 * Maps the tips flag to its state, copying isEnabled by name. The flag getter returns a new
 * disabled instance with minimum version 0.0.0 on every read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TipsImprovementFeatureFlag

class TipsImprovementFeatureFlagMapper: FeatureCreatorWithoutAbTest<TipsImprovementState, TipsImprovementFeatureFlag>() {
    override val flag: TipsImprovementFeatureFlag
        get() = TipsImprovementFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: TipsImprovementFeatureFlag): TipsImprovementState {
        return TipsImprovementState(isEnabled = flag.isEnabled)
    }
}

/*
 * Maps the order flow flag to its state, passing isEnabled as flag. Each read of the flag getter
 * builds a new disabled instance with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TaldeTecOrderFlowFeatureFlag

class TaldeTecOrderFlowFeatureFlagMapper: FeatureCreatorWithoutAbTest<TaldeTecOrderFlowState, TaldeTecOrderFlowFeatureFlag>() {
    override val flag: TaldeTecOrderFlowFeatureFlag
        get() = TaldeTecOrderFlowFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: TaldeTecOrderFlowFeatureFlag): TaldeTecOrderFlowState {
        return TaldeTecOrderFlowState(flag = flag.isEnabled)
    }
}

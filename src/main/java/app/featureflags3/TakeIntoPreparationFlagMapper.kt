/*
 * Maps the preparation time flag to a ToggleStateDelta from its isEnabled value; every read of
 * flag builds a new default from false and "0.0.0".
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TakeIntoPreparationTimeFeatureFlag

class TakeIntoPreparationFlagMapper : FeatureCreatorWithoutAbTest<ToggleStateDelta, TakeIntoPreparationTimeFeatureFlag>() {
    override val flag: TakeIntoPreparationTimeFeatureFlag
        get() = TakeIntoPreparationTimeFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: TakeIntoPreparationTimeFeatureFlag) = ToggleStateDelta(flag.isEnabled)
}

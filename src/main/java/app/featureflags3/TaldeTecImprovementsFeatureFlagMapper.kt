/*
 * Maps the improvements flag to its state, handing isEnabled over as flag. The flag getter creates
 * a fresh instance on every read, disabled with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TaldeTecImprovementsFeatureFlag

class TaldeTecImprovementsFeatureFlagMapper: FeatureCreatorWithoutAbTest<TaldeTecImprovementsState, TaldeTecImprovementsFeatureFlag>() {
    override val flag: TaldeTecImprovementsFeatureFlag
        get() = TaldeTecImprovementsFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: TaldeTecImprovementsFeatureFlag): TaldeTecImprovementsState {
        return TaldeTecImprovementsState(flag = flag.isEnabled)
    }
}

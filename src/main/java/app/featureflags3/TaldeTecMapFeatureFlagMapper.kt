/*
 * Maps the map flag to its state via isEnabled. The flag getter returns a new disabled instance,
 * with minimum version 0.0.0, on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TaldeTecMapFeatureFlag

class TaldeTecMapFeatureFlagMapper: FeatureCreatorWithoutAbTest<TaldeTecMapState, TaldeTecMapFeatureFlag>() {
    override val flag: TaldeTecMapFeatureFlag
        get() = TaldeTecMapFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: TaldeTecMapFeatureFlag): TaldeTecMapState {
        return TaldeTecMapState(flag = flag.isEnabled)
    }
}

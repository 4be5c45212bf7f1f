/*
 * Turns a deals-and-map flag into a DealsAndMapState that carries only its isEnabled value; the
 * default flag is rebuilt from false and 0 on every read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.DealsAndMapFeatureFlag

class DealsAndMapFlagMapper :
    FeatureCreatorWithoutAbTest<DealsAndMapState, DealsAndMapFeatureFlag>() {
    override val flag: DealsAndMapFeatureFlag
        get() = DealsAndMapFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: DealsAndMapFeatureFlag) =
        DealsAndMapState(flag.isEnabled)
}

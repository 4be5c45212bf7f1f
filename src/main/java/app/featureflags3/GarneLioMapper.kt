/*
 * Maps the GarneLio flag to a GarneLioState by copying isEnabled only. The getter returns a fresh
 * disabled flag on each read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GarneLioFeatureFlag

class GarneLioMapper :
    FeatureCreatorWithoutAbTest<GarneLioState, GarneLioFeatureFlag>() {
    override val flag: GarneLioFeatureFlag get() =
        GarneLioFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: GarneLioFeatureFlag): GarneLioState =
        GarneLioState(flag.isEnabled)
}

/*
 * Turns a GarrinoSeltaRiaFeatureFlag into a GarrinoSeltaRiaValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.GarrinoSeltaRiaFeatureFlag

class GarrinoSeltaRiaMapper : FeatureCreatorWithoutAbTest<GarrinoSeltaRiaValue, GarrinoSeltaRiaFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = GarrinoSeltaRiaFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: GarrinoSeltaRiaFeatureFlag) = GarrinoSeltaRiaValue(flag.isEnabled)
}

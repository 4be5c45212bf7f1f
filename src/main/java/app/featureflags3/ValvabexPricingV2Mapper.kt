/*
 * Maps the pricing flag to ValvabexPricingV2State, carrying just isEnabled. The flag getter
 * constructs a fresh disabled instance each time it is read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexPricingV2FeatureFlag

class ValvabexPricingV2Mapper :
    FeatureCreatorWithoutAbTest<ValvabexPricingV2State, ValvabexPricingV2FeatureFlag>() {
    override val flag: ValvabexPricingV2FeatureFlag get() = ValvabexPricingV2FeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: ValvabexPricingV2FeatureFlag): ValvabexPricingV2State =
        ValvabexPricingV2State(flag.isEnabled)
}

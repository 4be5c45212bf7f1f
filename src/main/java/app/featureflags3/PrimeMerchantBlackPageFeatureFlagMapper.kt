/*
 * Maps the black page flag to its state, copying isEnabled by name and nothing else. The flag
 * getter builds a new instance on every read, disabled, with minimum version name 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PrimeMerchantBlackPageFeatureFlag

class PrimeMerchantBlackPageFeatureFlagMapper: FeatureCreatorWithoutAbTest<PrimeMerchantBlackPageState, PrimeMerchantBlackPageFeatureFlag>() {
    override val flag: PrimeMerchantBlackPageFeatureFlag
        get() = PrimeMerchantBlackPageFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0"
        )

    override fun createFeatureFromFlag(flag: PrimeMerchantBlackPageFeatureFlag): PrimeMerchantBlackPageState {
        return PrimeMerchantBlackPageState(isEnabled = flag.isEnabled)
    }
}

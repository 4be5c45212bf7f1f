/*
 * Maps the cart promotion banners flag to its state, passing isEnabled as flag. Each read of the
 * flag getter builds a new disabled instance with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PromotionBannersOnCartFeatureFlag

class PromotionBannersOnCartFeatureFlagMapper: FeatureCreatorWithoutAbTest<PromotionBannersOnCartState, PromotionBannersOnCartFeatureFlag>() {
    override val flag: PromotionBannersOnCartFeatureFlag
        get() = PromotionBannersOnCartFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: PromotionBannersOnCartFeatureFlag): PromotionBannersOnCartState {
        return PromotionBannersOnCartState(flag = flag.isEnabled)
    }
}

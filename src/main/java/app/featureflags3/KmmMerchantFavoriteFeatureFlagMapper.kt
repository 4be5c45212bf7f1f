/*
 * Maps the merchant favorite flag to its state, copying only isEnabled. The flag getter builds a
 * new instance on each read, disabled with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantFavoriteFeatureFlag

class KmmMerchantFavoriteFeatureFlagMapper: FeatureCreatorWithoutAbTest<KmmMerchantFavoriteState, KmmMerchantFavoriteFeatureFlag>() {
    override val flag: KmmMerchantFavoriteFeatureFlag
        get() = KmmMerchantFavoriteFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: KmmMerchantFavoriteFeatureFlag): KmmMerchantFavoriteState {
        return KmmMerchantFavoriteState(isEnabled = flag.isEnabled)
    }
}

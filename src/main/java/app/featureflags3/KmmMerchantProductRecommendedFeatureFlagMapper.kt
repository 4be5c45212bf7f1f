/*
 * Maps the recommended-products flag to its state by passing isEnabled as the state's flag. Each
 * read of the flag getter returns a new instance that is disabled, with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantProductRecommendedFeatureFlag

class KmmMerchantProductRecommendedFeatureFlagMapper: FeatureCreatorWithoutAbTest<KmmMerchantProductRecommendedState, KmmMerchantProductRecommendedFeatureFlag>() {
    override val flag: KmmMerchantProductRecommendedFeatureFlag
        get() = KmmMerchantProductRecommendedFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: KmmMerchantProductRecommendedFeatureFlag): KmmMerchantProductRecommendedState {
        return KmmMerchantProductRecommendedState(flag = flag.isEnabled)
    }
}

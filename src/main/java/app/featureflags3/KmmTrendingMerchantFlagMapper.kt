/*
 * Maps the trending-merchant feature flag to a KmmTrendingMerchantState that holds only its
 * enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmTrendingMerchantFeatureFlag

class KmmTrendingMerchantFlagMapper :
    FeatureCreatorWithoutAbTest<KmmTrendingMerchantState, KmmTrendingMerchantFeatureFlag>() {
    /**
     * A new disabled default is built per read, and its string argument is dropped.
     */
    override val flag get() = KmmTrendingMerchantFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmTrendingMerchantFeatureFlag) =
        KmmTrendingMerchantState(flag.isEnabled)
}

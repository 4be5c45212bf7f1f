/*
 * Maps the merchant products flag to its state, passing isEnabled as the flag. The flag getter
 * creates a new disabled instance with minimum version 0.0.0 on every read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantProductsFeatureFlag

class KmmMerchantProductsFeatureFlagMapper: FeatureCreatorWithoutAbTest<KmmMerchantProductsState, KmmMerchantProductsFeatureFlag>() {
    override val flag: KmmMerchantProductsFeatureFlag
        get() = KmmMerchantProductsFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: KmmMerchantProductsFeatureFlag): KmmMerchantProductsState {
        return KmmMerchantProductsState(flag = flag.isEnabled)
    }
}

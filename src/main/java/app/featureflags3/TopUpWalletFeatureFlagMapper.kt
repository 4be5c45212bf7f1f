/*
 * Maps the top-up wallet flag to its feature, copying isEnabled and the three payment-method
 * switches one to one. The flag getter returns a new instance on every read, with all four values
 * false and minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.TopUpWalletFeatureFlag

class TopUpWalletFeatureFlagMapper: FeatureCreatorWithoutAbTest<TopUpWalletFeature, TopUpWalletFeatureFlag>() {
    override val flag: TopUpWalletFeatureFlag
        get() = TopUpWalletFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
            isDebitCardEnabled = false,
            isOoredooEnabled = false,
            isCreditCardEnabled = false
        )

    override fun createFeatureFromFlag(flag: TopUpWalletFeatureFlag): TopUpWalletFeature {
        return TopUpWalletFeature(
            isEnabled = flag.isEnabled,
            isDebitCardEnabled = flag.isDebitCardEnabled,
            isOoredooEnabled = flag.isOoredooEnabled,
            isCreditCardEnabled = flag.isCreditCardEnabled
        )
    }
}

/*
 * Turns a KmmMerchantsPrimeFeatureFlag into a KmmMerchantsPrimeState; isEnabled is the only value
 * copied.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantsPrimeFeatureFlag

internal class KmmMerchantsPrimeMapper : FeatureCreatorWithoutAbTest<KmmMerchantsPrimeState, KmmMerchantsPrimeFeatureFlag>() {
    /**
     * This is a getter, so each access creates a new flag: disabled, minVersionName "0.0.0".
     */
    override val flag: KmmMerchantsPrimeFeatureFlag get() =
        KmmMerchantsPrimeFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantsPrimeFeatureFlag): KmmMerchantsPrimeState =
        KmmMerchantsPrimeState(
            enabled = flag.isEnabled,
        )
}

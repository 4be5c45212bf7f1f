/*
 * Maps the merchant-details feature flag to a KmpMerchantGetMerchantDetailsState that carries
 * nothing but the flag's enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmpMerchantGetMerchantDetailsFeatureFlag

class KmpMerchantGetMerchantDetailsFlagMapper :
    FeatureCreatorWithoutAbTest<KmpMerchantGetMerchantDetailsState, KmpMerchantGetMerchantDetailsFeatureFlag>() {
    /**
     * The getter yields a fresh disabled default each time, and its string argument is unused when
     * the state is built.
     */
    override val flag get() = KmpMerchantGetMerchantDetailsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmpMerchantGetMerchantDetailsFeatureFlag) =
        KmpMerchantGetMerchantDetailsState(flag.isEnabled)
}

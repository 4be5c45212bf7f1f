/*
 * Converts a KmmMerchantsBrimeDexFeatureFlag into a KmmMerchantsBrimeDexState holding just
 * isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantsBrimeDexFeatureFlag

internal class KmmMerchantsBrimeDexMapper : FeatureCreatorWithoutAbTest<KmmMerchantsBrimeDexState, KmmMerchantsBrimeDexFeatureFlag>() {
    /**
     * The getter returns a fresh flag on each read, switched off, with minVersionName "0.0.0" that
     * the state never receives.
     */
    override val flag: KmmMerchantsBrimeDexFeatureFlag get() =
        KmmMerchantsBrimeDexFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantsBrimeDexFeatureFlag): KmmMerchantsBrimeDexState =
        KmmMerchantsBrimeDexState(
            enabled = flag.isEnabled,
        )
}

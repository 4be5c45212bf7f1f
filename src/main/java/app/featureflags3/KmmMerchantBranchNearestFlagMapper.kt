/*
 * Maps the nearest-branch feature flag to a KmmMerchantBranchNearestState that keeps only the
 * enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantBranchNearestFeatureFlag

class KmmMerchantBranchNearestFlagMapper :
    FeatureCreatorWithoutAbTest<KmmMerchantBranchNearestState, KmmMerchantBranchNearestFeatureFlag>() {
    /**
     * A disabled default is rebuilt on every read, and createFeatureFromFlag never reads its
     * string argument.
     */
    override val flag get() = KmmMerchantBranchNearestFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmMerchantBranchNearestFeatureFlag) =
        KmmMerchantBranchNearestState(flag.isEnabled)
}

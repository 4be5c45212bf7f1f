package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantBranchNearestFeatureFlag

class KmmMerchantBranchNearestFlagMapper :
    FeatureCreatorWithoutAbTest<KmmMerchantBranchNearestState, KmmMerchantBranchNearestFeatureFlag>() {
    /**
     * Default flag starts disabled.
     */
    override fun getFlag() = KmmMerchantBranchNearestFeatureFlag(false, "0.0.0")
    /**
     * Only isEnabled carries over into the state; other fields are dropped.
     */
    override fun toState(flag: KmmMerchantBranchNearestFeatureFlag) =
        KmmMerchantBranchNearestState(flag.isEnabled)
}

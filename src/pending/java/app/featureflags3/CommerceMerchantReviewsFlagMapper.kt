package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CommerceMerchantReviewsFeatureFlag

class CommerceMerchantReviewsFlagMapper :
    FeatureCreatorWithoutAbTest<CommerceMerchantReviewsState, CommerceMerchantReviewsFeatureFlag>() {
    /**
     * Default flag starts disabled.
     */
    override fun getFlag() = CommerceMerchantReviewsFeatureFlag(false, 0)
    /**
     * Only isEnabled carries over into the state; other fields are dropped.
     */
    override fun toState(flag: CommerceMerchantReviewsFeatureFlag) =
        CommerceMerchantReviewsState(flag.isEnabled)
}

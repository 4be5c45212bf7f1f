/*
 * Maps the merchant-reviews feature flag to a CommerceMerchantReviewsState that holds the enabled
 * switch alone.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CommerceMerchantReviewsFeatureFlag

class CommerceMerchantReviewsFlagMapper :
    FeatureCreatorWithoutAbTest<CommerceMerchantReviewsState, CommerceMerchantReviewsFeatureFlag>() {
    /**
     * The default is disabled and rebuilt on each read, and its numeric argument is ignored.
     */
    override val flag get() = CommerceMerchantReviewsFeatureFlag(false, 0)
    override fun createFeatureFromFlag(flag: CommerceMerchantReviewsFeatureFlag) =
        CommerceMerchantReviewsState(flag.isEnabled)
}

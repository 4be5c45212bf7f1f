/*
 * Maps the flag to a MerchantReviewsState carrying two booleans: isEnabled, and isAddReviewBtnShow
 * renamed to addReviewBtnShow.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MerchantReviewsFeatureFlag

internal class MerchantReviewsMapper : FeatureCreatorWithoutAbTest<MerchantReviewsState, MerchantReviewsFeatureFlag>() {
    /**
     * Built fresh on each read with both switches off and minVersionCode 0; the mapping drops the
     * version code.
     */
    override val flag: MerchantReviewsFeatureFlag get() =
        MerchantReviewsFeatureFlag(
            isEnabled = false,
            isAddReviewBtnShow = false,
            minVersionCode = 0
        )

    override fun createFeatureFromFlag(flag: MerchantReviewsFeatureFlag): MerchantReviewsState =
        MerchantReviewsState(
            enabled = flag.isEnabled,
            addReviewBtnShow = flag.isAddReviewBtnShow,
        )
}

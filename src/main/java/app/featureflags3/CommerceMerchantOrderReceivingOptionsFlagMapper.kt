/*
 * Reduces the order-receiving-options feature flag to a state object that exposes only whether the
 * feature is enabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.CommerceMerchantOrderReceivingOptionsFeatureFlag

class CommerceMerchantOrderReceivingOptionsFlagMapper :
    FeatureCreatorWithoutAbTest<CommerceMerchantOrderReceivingOptionsState, CommerceMerchantOrderReceivingOptionsFeatureFlag>() {
    /**
     * A new disabled default is built on each access, and the numeric second argument is not
     * copied into the state.
     */
    override val flag get() = CommerceMerchantOrderReceivingOptionsFeatureFlag(false, 0)
    override fun createFeatureFromFlag(flag: CommerceMerchantOrderReceivingOptionsFeatureFlag) =
        CommerceMerchantOrderReceivingOptionsState(flag.isEnabled)
}

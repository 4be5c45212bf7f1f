package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SubscriptionsCenterFeatureFlag

class SubscriptionsCenterFlagMapper :
    FeatureCreatorWithoutAbTest<SubscriptionsCenterState, SubscriptionsCenterFeatureFlag>() {
    /**
     * Default flag starts disabled.
     */
    override fun getFlag() = SubscriptionsCenterFeatureFlag(false, "0.0.0")
    /**
     * Only isEnabled carries over into the state.
     */
    override fun toState(flag: SubscriptionsCenterFeatureFlag) =
        SubscriptionsCenterState(flag.isEnabled)
}

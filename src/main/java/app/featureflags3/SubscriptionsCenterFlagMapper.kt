/*
 * Maps the subscriptions-center feature flag to a SubscriptionsCenterState that carries only the
 * enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.SubscriptionsCenterFeatureFlag

class SubscriptionsCenterFlagMapper :
    FeatureCreatorWithoutAbTest<SubscriptionsCenterState, SubscriptionsCenterFeatureFlag>() {
    /**
     * A fresh disabled default is built per read, and the string argument never reaches the state.
     */
    override val flag get() = SubscriptionsCenterFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: SubscriptionsCenterFeatureFlag) =
        SubscriptionsCenterState(flag.isEnabled)
}

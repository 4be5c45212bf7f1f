/*
 * Maps the subscription flag to its state, passing isEnabled as flag. Each read of the flag getter
 * returns a fresh disabled instance with minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.WhatsAppSubscriptionFeatureFlag

class WhatsAppSubscriptionFeatureFlagMapper: FeatureCreatorWithoutAbTest<WhatsAppSubscriptionState, WhatsAppSubscriptionFeatureFlag>() {
    override val flag: WhatsAppSubscriptionFeatureFlag
        get() = WhatsAppSubscriptionFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    override fun createFeatureFromFlag(flag: WhatsAppSubscriptionFeatureFlag): WhatsAppSubscriptionState {
        return WhatsAppSubscriptionState(flag = flag.isEnabled)
    }
}
